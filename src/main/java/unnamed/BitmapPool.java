package unnamed;

import android.graphics.Bitmap;

/**
 * Pool that creates a fresh bitmap for each get and recycles it on release.
 */
public final class BitmapPool implements ObjectPool {
    @Override
    public final Object get(int i) {
        // One pixel wide RGB_565 bitmap (2 bytes per pixel) covering roughly i bytes.
        return Bitmap.createBitmap(1, (int) Math.ceil(i / 2.0d), Bitmap.Config.RGB_565);
    }

    /**
     * After release the bitmap is recycled and must not be drawn or reused.
     */
    @Override
    public final void release(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        bitmap.recycle();
    }
}
