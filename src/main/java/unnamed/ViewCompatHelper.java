/*
 * Static wrappers for three single calls: saving styleable attribute data on a ViewPager2 with
 * both default style arguments 0, turning on a RenderNode compositing layer with the given paint,
 * and setting tappable element insets on a WindowInsets builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewCompatHelper {
    public static void saveStyleableAttributes(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, 0);
    }

    public static void setCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
