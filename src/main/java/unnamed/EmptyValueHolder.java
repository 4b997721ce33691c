/*
 * End of a value-holder chain: get returns null for every key. with starts a one-entry holder
 * linked back to this instance, or returns this when the value is null.
 */
package unnamed;

public final class EmptyValueHolder extends ValueHolder {

    /**
     * Shared singleton, so with on an empty chain needs no new empty holder.
     */
    public static final EmptyValueHolder INSTANCE = new EmptyValueHolder();

    @Override
    public final Object get(ValueKey key) {
        return null;
    }

    @Override
    public final ValueHolder with(ValueKey key, Object value) {
        if (value != null) {
            return new SingleValueHolder(key, value, this);
        }
        return this;
    }

    @Override
    public final String toString() {
        return "{}";
    }
}
