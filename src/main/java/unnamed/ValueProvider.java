package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Joins PropertyReference and Function0 and declares no members of its own.
 */
public interface ValueProvider<V> extends PropertyReference, Function0 {
}
