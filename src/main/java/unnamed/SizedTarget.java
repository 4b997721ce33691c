/*
 * Image target base that always reports the same fixed width and height and keeps the image
 * request it is given. Its lifecycle, failure, clear and callback-removal hooks do nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget<T> implements ImageTarget<T> {
    public ImageRequest request;

    public final int width;

    public final int height;

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public SizedTarget() {
        // Both sides are Integer.MIN_VALUE, and construction does not complete if
        // Dimensions.isValid rejects that pair.
        int i = Integer.MIN_VALUE;
        if (!Dimensions.isValid(i, i)) {
            String message = "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + i + " and height: " + i;
            Errors.illegalArgument(message);
            throw null;
        }
        this.width = i;
        this.height = i;
    }

    @Override
    public final void getSize(SizeCallback cb) {
        // Answers at once with the stored size, so no callback is kept and removeCallback has
        // nothing to undo.
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final void removeCallback(SizeCallback cb) {
    }

    @Override
    public final ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(ImageRequest request) {
        this.request = request;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
