/*
 * Walks the started activity's view tree depth first and prints it as indented plain text, so the
 * screen can be read without a device.
 */
package com.zalmelix;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: starts ZalmeLixApp and MainActivity and
 * prints the shown screen's title and texts. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper's pending tasks, so the fragment transaction committed in onCreate
        // has been applied before the tree is printed.
        shadowOf(getMainLooper()).idle();
        System.out.println("Screen: " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Tab titles are printed from the pager's adapter because they need not exist as
        // TextViews; the pager's children are still walked below.
        if (view instanceof ViewPager) {
            PagerAdapter tabs = ((ViewPager) view).getAdapter();
            for (int i = 0; i < tabs.getCount(); i++) {
                System.out.println("  tab " + tabs.getPageTitle(i));
            }
        }
        // Only shown, non-empty TextViews are printed. A TextView ends the walk down its branch,
        // while any other ViewGroup recurses into every child.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
