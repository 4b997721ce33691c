/*
 * Stand-in for an internal type of the AppsFlyer SDK that com.appsflyer:af-android-sdk 6.12.2 does
 * not have under this name: one request the SDK sends.
 */
package com.appsflyer.internal;

public class AFi1nSDK {
}
