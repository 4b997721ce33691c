/*
 * Wraps the banner page's single view, which serves as both root and image; getRoot returns the
 * root field.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The view of a banner page (fragment_banner_image): the image is the layout's root.
 */
public final class FragmentBannerImageBinding implements ViewBinding {
    @NonNull
    public final SimpleDraweeView rootView;

    @NonNull
    public final SimpleDraweeView image;

    /**
     * No lookup is made: the caller passes the view for both fields, and nothing checks that they
     * are the same view.
     */
    public FragmentBannerImageBinding(@NonNull SimpleDraweeView rootView, @NonNull SimpleDraweeView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
