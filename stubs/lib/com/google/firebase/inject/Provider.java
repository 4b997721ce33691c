/*
 * Stand-in for Firebase's component injection (com.google.firebase:firebase-components), which
 * the registry does not serve: gives the instance of a dependency.
 */
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
