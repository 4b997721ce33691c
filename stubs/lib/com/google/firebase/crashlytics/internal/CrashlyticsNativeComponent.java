/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the
 * registry does not serve: the native crash reporting component, which no build here has.
 */
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
