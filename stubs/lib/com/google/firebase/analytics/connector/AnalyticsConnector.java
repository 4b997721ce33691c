/*
 * Stand-in for Firebase Analytics' connector (firebase-analytics, which the registry does not
 * serve): the events other Firebase parts log, by origin ("clx" for Crashlytics), name and values.
 */
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
