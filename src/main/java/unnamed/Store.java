package unnamed;

/**
 * Combines Cancellable and ItemSource and declares nothing of its own.
 */
public interface Store<E> extends Cancellable, ItemSource<E> {
}
