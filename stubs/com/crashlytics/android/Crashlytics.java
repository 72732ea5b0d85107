/*
 * Stand-in for the Crashlytics crash-reporting service, which is not served: logs the exception.
 */
package com.crashlytics.android;

import timber.log.Timber;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }
}
