/*
 * Sets up process-wide services once, when the application starts, and exposes them through static
 * getters. Realm must be initialised here before any Query opens the default instance. Both
 * getters return null if they are read before onCreate has run.
 */
package com.zalmelix;

import android.app.Application;

import com.zalmelix.data.LocalStorage;
import com.zalmelix.util.Analytics;

import io.realm.Realm;
import timber.log.Timber;

public class ZalmeLixApp extends Application {
    private static Analytics analytics;
    private static LocalStorage localStorage;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Timber.plant(new Timber.DebugTree());
        analytics = new Analytics();
        localStorage = new LocalStorage(this);
    }

    public static Analytics getAnalytics() {
        return analytics;
    }

    public static LocalStorage getLocalStorage() {
        return localStorage;
    }
}
