/*
 * Writes a Boolean value into an EncodingContext; any other instance or context type fails with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class BooleanAdapter implements FieldEncoder {

    public BooleanAdapter() {
    }

    @Override
    public final void encode(Object instance, Object objectEncoderContext) throws IOException {
        ((EncodingContext) objectEncoderContext).add((Boolean) instance);
    }
}
