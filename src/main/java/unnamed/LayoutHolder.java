/*
 * Holds one row's views as a ViewBinding: a LinearLayout, a TextView and a SimpleDraweeView, plus
 * an integer binding type kept alongside them, with getRoot answering with the layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class LayoutHolder implements ViewBinding {
    public final int bindingType;
    public final LinearLayout layout;
    public final TextView textView;
    public final SimpleDraweeView imageView;

    /**
     * The binding type comes last in the arguments, after the three views, and is not checked
     * against any range.
     */
    public LayoutHolder(LinearLayout layout, TextView textView, SimpleDraweeView imageView, int bindingType) {
        this.bindingType = bindingType;
        this.layout = layout;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        // Every binding type uses the same root layout.
        switch (this.bindingType) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
