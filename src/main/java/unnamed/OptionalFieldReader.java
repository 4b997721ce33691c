/*
 * Pairs a BitMask over the given ParameterInfo with a callback that records its latest answer in
 * present.
 */
package unnamed;

import java.util.Objects;

public final class OptionalFieldReader {
    public boolean present;
    public final BitMask reader;

    public OptionalFieldReader(ParameterInfo parameterInfo) {
        Objects.requireNonNull(parameterInfo);
        // The callback is bound to this instance, so its result lands in this reader's present
        // field.
        this.reader = new BitMask(parameterInfo, new ReadIfAbsentFunction(2, this, OptionalFieldReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
    }
}
