/*
 * Holds the views of one scrolling screen: a Fresco image view, four linear layouts and a title
 * text view. The constructor stores each one unchecked, and getRoot returns the NestedScrollView
 * given first.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public final class HowToEarnBinding implements ViewBinding {
    public final NestedScrollView rootView;

    /**
     * SimpleDraweeView is Fresco's image view, so images are usually shown by giving it a URI that
     * Fresco loads.
     */
    public final SimpleDraweeView imageView;

    public final LinearLayout layoutTop;

    public final LinearLayout layoutMiddle;

    public final LinearLayout layoutBottom;

    public final LinearLayout layoutFooter;

    public final MaterialTextView titleText;

    /**
     * Stores each argument in its field with no checks, so a null argument only fails when the
     * field is first used.
     */
    public HowToEarnBinding(NestedScrollView rootView, SimpleDraweeView imageView, LinearLayout layoutTop, LinearLayout layoutMiddle, LinearLayout layoutBottom, LinearLayout layoutFooter, MaterialTextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutFooter = layoutFooter;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
