/*
 * Wraps one provider tab. bind finds the image by id below the given root and fails at once if the
 * layout lacks it. A binding built this way never holds a missing view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The views of one provider image tab (item_bet_provider_tab).
 */
public final class ProviderTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SimpleDraweeView imageView;

    public ProviderTabBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static ProviderTabBinding bind(@NonNull View rootView) {
        int id = R.id.providerImageView;
        SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
            return new ProviderTabBinding((LinearLayout) rootView, imageView);
        }
        // The message takes the resource name from the view's resources, so a missing image
        // produces a message naming providerImageView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
