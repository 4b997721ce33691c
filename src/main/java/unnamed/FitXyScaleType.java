/*
 * Fresco scale type that scales the image by the scaleX and scaleY it is given, each axis on its
 * own, and then moves it to the top-left corner of the bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import com.facebook.drawee.drawable.ScalingUtils;

public final class FitXyScaleType extends ScalingUtils.AbstractScaleType {
    /**
     * A single shared instance; the type holds no state.
     */
    public static final FitXyScaleType INSTANCE = new FitXyScaleType();

    @Override
    public final void getTransformImpl(Matrix outTransform, Rect bounds, int imageWidth, int imageHeight, float focusX, float focusY, float scaleX, float scaleY) {
        float left = bounds.left;
        float top = bounds.top;

        outTransform.setScale(scaleX, scaleY);
        // The translation is applied after the scale, so the bounds offset itself is not scaled.
        outTransform.postTranslate((int) (left + 0.5f), (int) (top + 0.5f));
    }

    @Override
    public final String toString() {
        // Label returned as the scale type's text form.
        return "fit_xy";
    }

    public FitXyScaleType() {
    }
}
