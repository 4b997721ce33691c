/*
 * Maps a resource handle of one type to another, guided by options.
 */
package unnamed;

public interface ResultTransformer<Z, R> {
    ResourceHandle<R> transform(ResourceHandle<Z> resource, TransformOptions options);
}
