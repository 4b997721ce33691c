/*
 * Immutable holder for a single boolean value.
 */
package unnamed;

public final class Flag {
    public final boolean value;

    public Flag(boolean value) {
        this.value = value;
    }
}
