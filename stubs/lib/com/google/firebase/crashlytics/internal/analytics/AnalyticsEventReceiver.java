/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the
 * registry does not serve: receives each analytics event by name with its parameters.
 */
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
