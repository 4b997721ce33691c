/*
 * Serializer for kotlin.Int that reads and writes plain ints. serialize takes any Number and
 * writes its intValue, so a Double 3.9 is written as 3.
 */
package unnamed;

public final class IntSerializer implements TypedStream {
    public static final IntSerializer instance = new IntSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.IntKind.INSTANCE);

    @Override
    public final ParameterInfo getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        int intValue = ((Number) obj).intValue();
        encoder.encodeInt(intValue);
    }
}
