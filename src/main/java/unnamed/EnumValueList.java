/*
 * Read-only list over an array of enum constants that assumes element i has ordinal i. contains,
 * indexOf and lastIndexOf read the array at the element's ordinal and compare by identity instead
 * of scanning. Serialization writes an EnumListProxy in place of the list, and reading the list
 * directly is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumValueList<T extends Enum<T>> extends AbstractListBase implements EnumValues, RandomAccess, Serializable {

    public final T[] values;

    public EnumValueList(T[] values) {
        super(0);
        values.getClass();
        this.values = values;
    }

    @Override
    public final int getSize() {
        return values.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum enumEntry = (Enum) element;
        T[] values = this.values;
        int ordinal = enumEntry.ordinal();
        // The identity check rejects a constant of another enum type that shares the ordinal, so
        // that constant is reported as not contained.
        T value = (T) ArrayUtils.getOrNull(ordinal, values);
        return value == enumEntry;
    }

    @Override
    public final Object get(int index) {
        AbstractListBase.IndexChecks validator = AbstractListBase.INDEX_CHECKS;
        T[] values = this.values;
        int length = values.length;
        validator.getClass();
        // The index is checked against the array length before the read, so an out-of-range index
        // fails in checkElementIndex.
        AbstractListBase.IndexChecks.checkElementIndex(index, length);
        return values[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum enumEntry = (Enum) element;
        int ordinal = enumEntry.ordinal();
        T value = (T) ArrayUtils.getOrNull(ordinal, values);
        if (value == enumEntry) {
            return ordinal;
        }
        return -1;
    }

    /**
     * Enum constants are unique in the array, so the last index equals the first, the ordinal.
     */
    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum enumEntry = (Enum) element;
        int ordinal = enumEntry.ordinal();
        T value = (T) ArrayUtils.getOrNull(ordinal, values);
        if (value == enumEntry) {
            return ordinal;
        }
        return -1;
    }

    /**
     * Java serialization calls writeReplace and writes the proxy instead of this list.
     */
    private final Object writeReplace() {
        return new EnumListProxy<>(values);
    }

    /**
     * readObject always throws, so a stream carrying this class directly, rather than the proxy,
     * cannot be read.
     */
    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        InvalidObjectException exception = new InvalidObjectException("Deserialization is supported via proxy only");
        throw exception;
    }
}
