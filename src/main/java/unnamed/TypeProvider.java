/*
 * Reports a class object through getType.
 */
package unnamed;

public interface TypeProvider {

    Class<?> getType();
}
