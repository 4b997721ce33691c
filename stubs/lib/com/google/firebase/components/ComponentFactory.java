/*
 * Stand-in for Firebase's component runtime (com.google.firebase:firebase-components), which the
 * registry does not serve: the factory a component is built with from its container.
 */
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
