/*
 * Final generic subtype of ResultBase that adds no members.
 */
package unnamed;

public final class ResultHolder<T> extends ResultBase<T> {
}
