/*
 * Hosts one full-screen fragment in android.R.id.content and swaps it on request. A menu item id
 * and a callback position both index the same two parallel arrays, so position p always pairs
 * TITLES[p] with SCREENS[p]. The options menu and any fragment holding the FragmentCallBack both
 * end in showFragment, which sets the title and replaces the content fragment. The first screen is
 * chosen only on a fresh start; after recreation the fragment manager restores the last screen.
 */
package com.zalmelix;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.zalmelix.fragment.RecordChantFragment;
import com.zalmelix.fragment.SettingsFragment;
import com.zalmelix.fragment.StaffPicksFragment;
import com.zalmelix.fragment.TeamChantTypePagerFragment;
import com.zalmelix.fragment.TeamNewChantsFragment;
import com.zalmelix.interf.FragmentCallBack;
import com.zalmelix.team731.R;

/**
 * Hosts one screen at a time; the options menu and onSelectFragment pick it by position.
 */
public class MainActivity extends FragmentActivity implements FragmentCallBack {
    /**
     * TITLES and SCREENS must stay the same length and in the same order. A position past their
     * end throws ArrayIndexOutOfBoundsException in showFragment.
     */
    private static final int[] TITLES = {R.string.menu_browse, R.string.menu_record, R.string.menu_settings,
            R.string.title_staff_picks, R.string.menu_new_chants};
    private static final Class<?>[] SCREENS = {TeamChantTypePagerFragment.class, RecordChantFragment.class,
            SettingsFragment.class, StaffPicksFragment.class, TeamNewChantsFragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when state is restored, so the restored fragment is kept instead of being
        // replaced by a new first screen.
        if (savedInstanceState == null) {
            // The launch extras become the first screen's arguments; autostart opens Record.
            Bundle extras = getIntent().getExtras();
            showFragment(extras != null && extras.getBoolean("autostart") ? 1 : 0, extras);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < TITLES.length; i++) {
            // The item id and its order are both the array index, and onOptionsItemSelected passes
            // that id straight on as the position.
            menu.add(Menu.NONE, i, i, TITLES[i]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, since each id this menu holds is a screen position.
        onSelectFragment(item.getItemId());
        return true;
    }

    @Override
    public void onSelectFragment(int position) {
        showFragment(position, null);
    }

    private void showFragment(int position, Bundle args) {
        setTitle(TITLES[position]);
        // Fragment.instantiate builds the screen from its class name with args as its arguments; a
        // menu pick passes null args.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, Fragment.instantiate(this, SCREENS[position].getName(), args))
                .commit();
    }
}
