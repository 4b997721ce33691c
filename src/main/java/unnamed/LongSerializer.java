/*
 * Serializer for Kotlin Long values: deserialize reads with decodeLong, serialize writes with
 * encodeLong, and the descriptor is the kotlin.Long primitive.
 */
package unnamed;

public final class LongSerializer implements TypedStream {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LongKind.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeLong();
    }

    @Override
    public final void serialize(Encoder encoder, Object input) {
        // Any Number is accepted and narrowed with longValue; for example, a Double 3.9 is written
        // as 3.
        long l = ((Number)input).longValue();

        encoder.encodeLong(l);
    }

    @Override
    public final ParameterInfo getDescriptor() {
        return descriptor;
    }
}
