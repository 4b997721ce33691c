/*
 * Inflates the bet pool row and binds its single image view; inflate always ends in bind, which
 * returns a binding only when poolImageView is found under the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The views of one pool of the bet screens (item_bet_pool): its image, dimmed until chosen.
 */
public final class ItemBetPoolBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SimpleDraweeView poolImageView;

    public ItemBetPoolBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView poolImageView) {
        this.rootView = rootView;
        this.poolImageView = poolImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBetPoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; the
     * inflater itself is always told not to attach.
     */
    @NonNull
    public static ItemBetPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bet_pool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static ItemBetPoolBinding bind(@NonNull View rootView) {
        // With one view there is one lookup; a null result skips the return and reaches the throw
        // with id still set to poolImageView.
        int id = R.id.poolImageView;
        SimpleDraweeView poolImageView = ViewBindings.findChildViewById(rootView, id);
        if (poolImageView != null) {
            // The root is cast to LinearLayout, so the layout's root element must be one.
            return new ItemBetPoolBinding((LinearLayout) rootView, poolImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
