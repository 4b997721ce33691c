/*
 * Holds one constant, NONE, set to zero in a static initializer.
 */
package unnamed;

public final class Defaults extends BaseType {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
