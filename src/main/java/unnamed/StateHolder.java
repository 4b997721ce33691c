/*
 * Exposes one current state value as an untyped Object.
 */
package unnamed;

public interface StateHolder {
    Object getState();
}
