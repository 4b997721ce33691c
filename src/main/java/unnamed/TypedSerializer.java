/*
 * Concrete ResultSerializer subtype for T that adds no members of its own.
 */
package unnamed;

public final class TypedSerializer<T> extends ResultSerializer<T> {

}
