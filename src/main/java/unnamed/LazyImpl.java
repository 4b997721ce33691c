/*
 * Computes its value on the first getValue call by running the initializer, caches the result and
 * drops the initializer; r73.a marks the not-yet-computed state. Serializing writes a tf1 holding
 * the computed value, so serializing forces it, and direct deserialization is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class LazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public Object value;

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new tf1<>(getValue());
    }

    @Override
    public final T getValue() {
        if (this.value == r73.a) {
            Function0<? extends T> function0 = this.initializer;
            this.value = function0.invoke();
            // Clearing the initializer releases whatever it captured; later calls find value
            // already set and skip this branch.
            this.initializer = null;
        }
        return (T) this.value;
    }

    @Override
    public final String toString() {
        // toString never forces the value.
        return this.value != r73.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
