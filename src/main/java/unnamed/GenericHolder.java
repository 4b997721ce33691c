/*
 * Final typed holder with no members beyond those of AbstractHolder.
 */
package unnamed;

public final class GenericHolder<T> extends AbstractHolder<T> {
}
