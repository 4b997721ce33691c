/*
 * Immutable pair compared by value: equals applies Objects.equals to both components, and hashCode
 * XORs their hashes, counting null as 0.
 */
package unnamed;

import java.util.Objects;

public final class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        // Any Pair2 with equal components matches, whatever its type arguments.
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 p = (Pair2) o;
        return Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i = 0;
        F f2 = this.first;
        if (f2 == null) {
            hashCode = 0;
        } else {
            hashCode = f2.hashCode();
        }
        S second = this.second;
        if (second != null) {
            i = second.hashCode();
        }
        // Swapped components such as (a, b) and (b, a) hash alike though unequal, and two equal
        // components hash to 0.
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
