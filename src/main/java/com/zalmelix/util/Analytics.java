package com.zalmelix.util;

import timber.log.Timber;

/**
 * Logs the app's events. No analytics service is part of this code.
 */
public class Analytics {
    /**
     * Only logs through Timber; a null argument is printed as "null".
     */
    public void trackEvent(String category, String action, String label) {
        Timber.i("Event %s: %s (%s)", category, action, label);
    }
}
