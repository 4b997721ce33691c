/*
 * Abstract generic list type that adds nothing to BaseList beyond its element parameter.
 */
package unnamed;

public abstract class CollectionBase<E> extends BaseList<E> {
}
