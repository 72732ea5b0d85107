/*
 * Checks the launch screen and that every menu position opens its own screen under its own title.
 */
package com.zalmelix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.data.model.Team;

import org.junit.Test;

import java.util.Date;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnBrowseAndTheMenuOpensEveryScreen() {
        // Stores team 731 with one chant, so the list screens opened below have a chant to show.
        store(new Team(731, "ZLX"), new Chant(1, "Forward", 731, ChantType.CHANTS, new Date()));
        start(null);
        assertEquals("Browse", activity.getTitle().toString());
        assertTrue(shown() instanceof TeamChantTypePagerFragment);

        // Titles and screens must follow MainActivity's order, because open selects by position
        // and compares the title.
        String[] titles = {"Browse", "Record", "Settings", "Staff picks", "New chants"};
        Class<?>[] screens = {TeamChantTypePagerFragment.class, RecordChantFragment.class,
                SettingsFragment.class, StaffPicksFragment.class, TeamNewChantsFragment.class};
        for (int i = 0; i < titles.length; i++) {
            assertTrue(titles[i], screens[i].isInstance(open(i, titles[i])));
        }
    }
}
