/*
 * Singleton whose getValue reads ValueSource afresh on each call.
 */
package unnamed;

public final class DefaultValueProvider {

    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    public final int getValue() {
        return ValueSource.get();
    }
}
