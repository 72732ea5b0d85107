/*
 * Checks the order and team filter of the New chants and Staff picks screens, and what New chants
 * shows when there are no chants. Each test stores its data first, then starts the app and opens
 * the screen by its menu position.
 */
package com.zalmelix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.data.model.Team;
import com.zalmelix.data.model.Topchant;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;

public class ChantListsTest extends AppTestBase {

    @Test
    public void newChantsListsTheTeamsNewestReleaseFirst() {
        // Dates are in milliseconds, so by release date the order is id 2, 1, 3. The other team's
        // chant is the newest of all but must be left out.
        store(new Team(731, "ZLX"),
                new Chant(1, "Middle", 731, ChantType.CHANTS, new Date(2000)),
                new Chant(2, "Newest", 731, ChantType.SONGS, new Date(3000)),
                new Chant(3, "Oldest", 731, ChantType.CLAPS, new Date(1000)),
                new Chant(4, "Other team", 732, ChantType.CHANTS, new Date(4000)));
        start(null);
        TeamNewChantsFragment fragment = (TeamNewChantsFragment) open(4, "New chants");
        assertEquals(Arrays.asList("Newest", "Middle", "Oldest"), names(fragment));
        // The playlist title must name the team by its abbreviation, which is looked up from team
        // 731.
        assertTrue(fragment.getPlaylistTitle().contains("ZLX"));
    }

    @Test
    public void newChantsWithoutChantsIsReplacedByNoChants() {
        start(null);
        open(4, "New chants");
        // With no team and no chants stored, the shown fragment has been replaced by the no-chants
        // screen.
        assertTrue(shown() instanceof TeamNoChantsFragment);
    }

    @Test
    public void staffPicksListsTheNewestPickFirst() {
        store(new Topchant("Middle", new Date(2000)), new Topchant("Newest", new Date(3000)),
                new Topchant("Oldest", new Date(1000)));
        start(null);
        // The picks are stored out of order, so the sorting, not the insertion order, decides this
        // list.
        assertEquals(Arrays.asList("Newest", "Middle", "Oldest"), names(open(3, "Staff picks")));
    }
}
