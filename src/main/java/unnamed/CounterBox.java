/*
 * Mutable serializable int holder whose string form is just the number.
 */
package unnamed;

import java.io.Serializable;

public final class CounterBox implements Serializable {
    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
    public int value;
}
