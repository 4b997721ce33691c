package unnamed;

import javax.inject.Provider;

/**
 * Marker type joining Provider without adding methods.
 */
public interface TypedProvider<T> extends Provider<T> {
}
