/*
 * Declares a two-argument function that also holds a value and can be cancelled.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface CancellableFunction2<D, E, V> extends ValueHolder<V>, Function2<D, E, V> {
    void cancel();
}
