/*
 * Stand-in for an internal type of the AppsFlyer SDK that com.appsflyer:af-android-sdk 6.12.2 does
 * not have under this name: told when one of the SDK's requests has finished.
 */
package com.appsflyer.internal;

public interface AFi1iSDK {
    void onRequestFinished();
}
