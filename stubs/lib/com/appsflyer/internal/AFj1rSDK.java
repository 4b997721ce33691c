/*
 * Stand-in for AFj1rSDK, an AppsFlyer internal of an SDK version other than the served 6.12.2
 * (which has no class of that name): SwitchRunnable's default kind hands it an instance and a
 * runnable to run on its behalf; b runs the runnable.
 */
package com.appsflyer.internal;

public final class AFj1rSDK {
    public static void b(AFj1rSDK owner, Runnable task) {
        task.run();
    }
}
