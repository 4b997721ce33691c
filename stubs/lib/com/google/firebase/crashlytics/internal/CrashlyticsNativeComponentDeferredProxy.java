/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the
 * registry does not serve: holds the native component once its deferred provider hands it over.
 */
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    /**
     * Nothing sets this here; Firebase's proxy fills it from its Deferred once the component is
     * available.
     */
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);
}
