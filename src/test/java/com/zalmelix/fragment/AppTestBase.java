/*
 * Shared Robolectric harness for screen tests. Tests seed the default Realm with store, launch
 * MainActivity with start, switch screens with open and read list rows with names. Each step that
 * posts work is followed by idle, so fragment transactions and view creation have finished before
 * any assertion. Data must be stored before start, because list screens read their data only when
 * their view is created.
 */
package com.zalmelix.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmelix.MainActivity;
import com.zalmelix.team731.R;

import io.realm.Realm;
import io.realm.RealmObject;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher does and drives it through its options menu.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MainActivity activity;

    protected static void store(RealmObject... objects) {
        for (RealmObject object : objects) {
            Realm.getDefaultInstance().copyToRealm(object);
        }
    }

    protected void start(Intent intent) {
        // setup() runs the activity through create, start and resume, so onCreate reads this
        // intent's extras. Tests pass null for a plain launch, which opens the first screen.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
    }

    /** Picks the menu item at position and returns the screen shown then, checking its title. */
    protected Fragment open(int position, String title) {
        MenuItem item = shadowOf(activity).getOptionsMenu().getItem(position);
        // Checks the item's title before selecting it, so a reordered menu fails here instead of
        // opening the wrong screen.
        assertEquals(title, item.getTitle().toString());
        // Goes through onMenuItemSelected, the path a real menu tap takes, which reaches
        // MainActivity.onOptionsItemSelected.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        idle();
        assertEquals(title, activity.getTitle().toString());
        return shown();
    }

    /**
     * The fragment now filling android.R.id.content, or null if none has been committed.
     */
    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    protected static List<String> names(Fragment fragment) {
        ListView list = (ListView) fragment.getView().findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        // The adapter is null when the list was never given one, as on an empty screen, and the
        // result is then an empty list. Rows are built through getView, so the names are the texts
        // a user would see.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return names;
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
