/*
 * Stand-in for Firebase's component runtime (com.google.firebase:firebase-components), which the
 * registry does not serve: what a component factory is handed to look up its dependencies. The
 * app's factories return a stored instance and look nothing up.
 */
package com.google.firebase.components;

/**
 * This stub has no members, unlike Firebase's container, which offers get and getProvider for
 * dependencies.
 */
public interface ComponentContainer {
}
