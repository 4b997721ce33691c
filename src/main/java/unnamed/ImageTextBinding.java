/*
 * View binding for a LinearLayout root holding two text views, a drawee avatar and an icon.
 * getRoot returns the root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public final class ImageTextBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final MaterialTextView primaryTextView, secondaryTextView;

    public final SimpleDraweeView avatarView;

    public final ImageView iconView;

    /**
     * The avatar is the third argument, between the two text views, unlike the field order, so
     * callers must pass views in this order.
     */
    public ImageTextBinding(LinearLayout rootView, MaterialTextView primaryTextView, SimpleDraweeView avatarView, MaterialTextView secondaryTextView, ImageView iconView) {
        this.rootView = rootView;
        this.primaryTextView = primaryTextView;
        this.avatarView = avatarView;
        this.secondaryTextView = secondaryTextView;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
