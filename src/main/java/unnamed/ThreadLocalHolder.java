/*
 * Holds the constant INDEX_NONE, set to 0 in the static initializer.
 */
package unnamed;

public final class ThreadLocalHolder {

    public static final int INDEX_NONE;

    static {
        int i = 0;
        INDEX_NONE = 0;
        ThreadLocal[] holders = new ThreadLocal[4];
        while (i < 4) {
            holders[i] = new ThreadLocal<>();
            i++;
        }
    }
}
