package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Joins KProperty and Function0 and declares no members of its own.
 */
public interface ValueProvider<V> extends KProperty, Function0 {
}
