package unnamed;

/**
 * Combines writing and reading of values of the same type T.
 */
public interface TypedStream<T> extends ValueWriter<T>, ValueReader<T> {
}
