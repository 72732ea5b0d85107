/*
 * Checks the Browse pager: one tab per ChantType with its title, each tab listing team 731's
 * chants of that type, the no-chants screen for an empty type, and the category_name extra
 * choosing the opening tab. The chants are stored before each test, including one of another team
 * that no tab may list.
 */
package com.zalmelix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zalmelix.MainActivity;
import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.team731.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

public class TeamChantTypePagerFragmentTest extends AppTestBase {

    @Before
    public void storeChants() {
        store(new Chant(1, "Forward", 731, ChantType.CHANTS, new Date()),
                new Chant(2, "Hold the line", 731, ChantType.CHANTS, new Date()),
                new Chant(3, "Our anthem", 731, ChantType.SONGS, new Date()),
                new Chant(4, "Not ours", 732, ChantType.CHANTS, new Date()));
    }

    private ViewPager pager() {
        return (ViewPager) shown().getView().findViewById(R.id.pager);
    }

    private Fragment page(int position) {
        pager().setCurrentItem(position);
        idle();
        // Finds the page by the tag that FragmentPagerAdapter gives its pages in the Browse
        // fragment's child manager; setCurrentItem followed by idle makes sure the page exists
        // first.
        return shown().getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    @Test
    public void browseShowsOneTabPerTypeListingTheTeamsChants() {
        start(null);
        ViewPager pager = pager();
        assertEquals(ChantType.values().length, pager.getAdapter().getCount());
        String[] titles = {"ALL", "CHANTS", "SONGS", "CLAPS"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        // Tab 0, ALL_CATEGORIES, lists every type, and tab 1, CHANTS, lists only the two chants;
        // the other team's chant shows in neither.
        assertEquals(Arrays.asList("Forward", "Hold the line", "Our anthem"), names(page(0)));
        assertEquals(Arrays.asList("Forward", "Hold the line"), names(page(1)));
    }

    @Test
    public void emptyTypeShowsNoChantsAndCategoryNameOpensItsPage() {
        start(null);
        // No CLAPS chants are stored, so tab 3 is the no-chants screen.
        assertTrue(page(3) instanceof TeamNoChantsFragment);

        // A second start launches a new activity; the extra category_name SONGS must open tab 2,
        // the index of SONGS.
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("category_name", "SONGS"));
        assertEquals(2, pager().getCurrentItem());
        assertEquals(Collections.singletonList("Our anthem"), names(page(2)));
    }
}
