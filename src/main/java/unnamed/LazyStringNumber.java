/*
 * A Number that keeps its text and parses it only when a numeric value is requested, so equality
 * and hashing go by exact text ("1.0" and "1" differ). Serialization writes
 * NavigationUtils.parseDecimal of the text in its place, and deserializing this class directly is
 * refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

public final class LazyStringNumber extends Number {

    public final String value;

    @Override
    public final String toString() {
        return value;
    }

    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    private Object writeReplace() {
        return NavigationUtils.parseDecimal(value);
    }

    @Override
    public final double doubleValue() {
        // doubleValue and floatValue parse on every call and throw NumberFormatException for text
        // that is not a number.
        return Double.parseDouble(value);
    }

    public LazyStringNumber(String value) {
        this.value = value;
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public final int intValue() {
        // Tries int, then long cut to its low 32 bits, then the decimal parse. For example,
        // "4294967297" fails as an int, parses as a long and gives 1, while "2.5" falls through to
        // parseDecimal.
        String objValue = value;
        try {
            return Integer.parseInt(objValue);
        } catch (NumberFormatException e) {
            try {
                long longValue = Long.parseLong(objValue);
                return (int) longValue;
            } catch (NumberFormatException ignored) {
            }
            return NavigationUtils.parseDecimal(objValue).intValue();
        }
    }

    @Override
    public final long longValue() {
        String objValue = value;
        try {
            // Text that is not a plain long, such as "2.5" or a value past Long's range, falls
            // back to the decimal parse.
            return Long.parseLong(objValue);
        } catch (NumberFormatException e) {
            return NavigationUtils.parseDecimal(objValue).longValue();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof LazyStringNumber) {
            LazyStringNumber other = (LazyStringNumber) obj;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
