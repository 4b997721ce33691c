/*
 * Stand-in for Firebase's component runtime (com.google.firebase:firebase-components), which the
 * registry does not serve: the name of a dependency a component is built with (e.g. the blocking
 * executor), by its type.
 */
package com.google.firebase.components;

public final class Qualifier<T> {
    private final Class<T> type;

    /**
     * This stub keeps only the type; Firebase's Qualifier also holds the qualifying annotation,
     * such as Blocking.
     */
    public Qualifier(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }
}
