/*
 * Generic future type that adds nothing to AbstractFutureBase.Trusted.
 */
package unnamed;

public final class ValueFuture<V> extends AbstractFutureBase.Trusted<V> {
}
