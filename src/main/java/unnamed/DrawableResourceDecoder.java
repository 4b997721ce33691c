/*
 * Decoder that accepts any input and wraps a Drawable in a DrawableResult, ignoring width, height
 * and options; a null input yields null and a non-Drawable fails the cast.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResourceDecoder implements ValueDecoder {
    @Override
    public final boolean canDecode(Object obj, EncodeOptions encodeOptions) {
        return true;
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, EncodeOptions encodeOptions) {
        Drawable drawable = (Drawable) obj;
        if (drawable != null) {
            return new DrawableResult(drawable);
        }
        return null;
    }
}
