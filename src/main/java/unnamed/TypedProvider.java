package unnamed;

/**
 * Marker type joining InstanceProvider without adding methods.
 */
public interface TypedProvider<T> extends InstanceProvider<T> {
}
