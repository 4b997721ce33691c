/*
 * Scale type that fits a child inside the parent rect at one uniform scale and pins it to the
 * bottom-left corner. A single shared INSTANCE is provided.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import com.facebook.drawee.drawable.ScalingUtils;

public final class FitBottomStartScaleType extends ScalingUtils.AbstractScaleType {
    public static final FitBottomStartScaleType INSTANCE = new FitBottomStartScaleType();

    @Override
    public void getTransformImpl(
            Matrix transform,
            Rect parentRect,
            int childWidth,
            int childHeight,
            float focusX,
            float focusY,
            float scaleX,
            float scaleY) {
        // The smaller factor keeps the whole child inside the parent.
        float transformedScale = Math.min(scaleX, scaleY);

        float childVisibleHeight = childHeight * transformedScale;

        // Left
        float dx = parentRect.left;

        // Bottom
        float dy = parentRect.top + (parentRect.height() - childVisibleHeight);

        // Example: parent top 0 and height 100, child height 100, scales 0.5 and 1 give scale 0.5,
        // visible height 50 and dy 50.
        transform.setScale(transformedScale, transformedScale);
        // The translation applies after scaling. Adding 0.5 and truncating rounds non-negative
        // offsets to the nearest pixel.
        transform.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
    }

    @Override
    public String toString() {
        return "fit_bottom_start";
    }

    public FitBottomStartScaleType() {
    }
}
