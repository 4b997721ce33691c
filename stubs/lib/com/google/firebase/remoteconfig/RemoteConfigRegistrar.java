/*
 * Stand-in for the component registrar of Firebase Remote Config (firebase-config, which the
 * registry does not serve): builds the remote config component from its container. The stand-in
 * has one remote config per process, so that is what it hands out.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualifier;

public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    /** The remote config component, built with the blocking executor the qualifier names. */
    public static FirebaseRemoteConfig a(Qualifier<?> blockingExecutor, ComponentContainer container) {
        // Ignores both arguments, from which the real registrar takes its app, context and
        // executor.
        return FirebaseRemoteConfig.getInstance();
    }
}
