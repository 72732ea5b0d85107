/*
 * Wraps the default SharedPreferences with typed reads that fall back to defaults, and with one
 * batched write of the settings screen's values. An alert flag is read by passing one of the
 * public key constants to getAlert; saveSettings writes all of them back together with the
 * account.
 */
package com.zalmelix.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings and sync state, kept in the default SharedPreferences.
 */
public class LocalStorage {
    public static final String TEAM_CHANTS_SYNCED_TIME = "team_chants_synced_time";
    public static final String BLOG_ALERTS = "blog_alerts";
    public static final String MY_TEAM_CHANT_ALERTS = "my_team_chant_alerts";
    public static final String NEWS_ALERTS = "news_alerts";
    public static final String STAFF_PICKS_ALERTS = "staff_picks_alerts";
    private static final String ACCOUNT = "account";

    private final SharedPreferences prefs;

    public LocalStorage(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 0 while team chants were never synced.
     */
    public long getTeamChantsSyncedTime() {
        return prefs.getLong(TEAM_CHANTS_SYNCED_TIME, 0L);
    }

    public boolean getAlert(String alert) {
        // A key that was never saved reads as false, so every alert starts off.
        return prefs.getBoolean(alert, false);
    }

    public String getAccount() {
        // An empty string, not null, when no account was saved.
        return prefs.getString(ACCOUNT, "");
    }

    public void saveSettings(boolean blogAlerts, boolean myTeamChantAlerts, boolean newsAlerts,
                             boolean staffPicksAlerts, String account) {
        // All five values go through one editor. apply() updates the in-memory values at once and
        // writes to disk in the background, so a read right after this call sees the new values.
        prefs.edit()
                .putBoolean(BLOG_ALERTS, blogAlerts)
                .putBoolean(MY_TEAM_CHANT_ALERTS, myTeamChantAlerts)
                .putBoolean(NEWS_ALERTS, newsAlerts)
                .putBoolean(STAFF_PICKS_ALERTS, staffPicksAlerts)
                .putString(ACCOUNT, account)
                .apply();
    }
}
