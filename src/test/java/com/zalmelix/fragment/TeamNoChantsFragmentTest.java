/*
 * Checks the screen shown when New chants has no chants: each of its three buttons opens the
 * expected titled screen, and it shows progress until a team-chants sync time is stored in the
 * default shared preferences, then an info block. Each case reopens the screen through
 * openNoChants, after any storeSyncTime call.
 */
package com.zalmelix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import com.zalmelix.data.LocalStorage;
import com.zalmelix.team731.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TeamNoChantsFragmentTest extends AppTestBase {

    private static void storeSyncTime(long time) {
        // commit writes synchronously, so the time is stored before the screen is next opened; a
        // stored 1 is enough to switch to the info block.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong(LocalStorage.TEAM_CHANTS_SYNCED_TIME, time).commit();
    }

    /** Opens New chants without chants, so that the no-chants screen takes its place. */
    private View openNoChants() {
        open(4, "New chants");
        assertTrue(shown() instanceof TeamNoChantsFragment);
        return shown().getView();
    }

    @Test
    public void buttonsOpenRecordStaffPicksAndNewChants() {
        storeSyncTime(1L);
        start(null);
        int[] buttons = {R.id.button_record, R.id.button_cod, R.id.button_new_chants};
        String[] titles = {"Record", "Staff picks", "New chants"};
        Class<?>[] screens = {RecordChantFragment.class, StaffPicksFragment.class, TeamNoChantsFragment.class};
        // The arrays line up by index. New chants leads back to the no-chants screen because no
        // chants exist.
        for (int i = 0; i < buttons.length; i++) {
            // Reopened on each pass, since the previous click navigated away.
            openNoChants().findViewById(buttons[i]).performClick();
            idle();
            assertEquals(titles[i], activity.getTitle().toString());
            assertTrue(titles[i], screens[i].isInstance(shown()));
        }
    }

    @Test
    public void progressUntilTheFirstSyncThenTheInfo() {
        start(null);
        View view = openNoChants();
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_chants_progress).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.no_chants_info_wrapper).getVisibility());

        storeSyncTime(1L);
        view = openNoChants();
        assertEquals(View.GONE, view.findViewById(R.id.no_chants_progress).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_chants_info_wrapper).getVisibility());
    }
}
