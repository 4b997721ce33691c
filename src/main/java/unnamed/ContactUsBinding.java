/*
 * Holds one contact row's three views as final fields set by the constructor. getRoot returns the
 * card layout, which becomes the holder's item view.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.evneren.star4d.common.view.CustomGlassCardLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one contact row (item_contact_us): the channel's icon and its value.
 */
public final class ContactUsBinding implements ViewBinding {
    public final CustomGlassCardLayout rootView;
    public final SimpleDraweeView imageView;
    public final MaterialTextView textView;

    /**
     * Takes views the caller has already found; it inflates and looks up nothing itself.
     */
    public ContactUsBinding(CustomGlassCardLayout rootView, SimpleDraweeView imageView, MaterialTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
