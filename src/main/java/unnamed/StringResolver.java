/*
 * Declares a single lookup that maps a name to a Converter.
 */
package unnamed;

public interface StringResolver {
    Converter resolve(String name);
}
