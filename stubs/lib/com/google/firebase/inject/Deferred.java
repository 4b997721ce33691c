/*
 * Stand-in for Firebase's component injection (com.google.firebase:firebase-components), which
 * the registry does not serve: a dependency that may become available later, handed to its
 * handler once it is.
 */
package com.google.firebase.inject;

public interface Deferred<T> {
    /** Called with the dependency's provider once the dependency is available. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
