/*
 * Inflates a promotion row and binds its image, name and sub-content text in that order. bind
 * checks each lookup as soon as it is made and throws naming the first missing id, so a returned
 * binding is always complete; both inflate overloads end in bind.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of one promotion row (item_promotion).
 */
public final class ItemPromotionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SimpleDraweeView promotionImageView;
    @NonNull
    public final MaterialTextView promotionNameTextView;
    @NonNull
    public final MaterialTextView promotionSubContentTextView;

    public ItemPromotionBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView promotionImageView, @NonNull MaterialTextView promotionNameTextView, @NonNull MaterialTextView promotionSubContentTextView) {
        this.rootView = rootView;
        this.promotionImageView = promotionImageView;
        this.promotionNameTextView = promotionNameTextView;
        this.promotionSubContentTextView = promotionSubContentTextView;
    }

    /**
     * Typed as LinearLayout so callers need no cast for the row's root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it;
     * otherwise the new root is returned unattached and the caller adds it.
     */
    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ItemPromotionBinding bind(@NonNull View rootView) {
        // The initial 0 is replaced before use; each following id tells the throw which view was
        // missing.
        int id = 0;
        id = R.id.promotionImageView;
        SimpleDraweeView promotionImageView = ViewBindings.findChildViewById(rootView, id);
        if (promotionImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.promotionNameTextView;
        MaterialTextView promotionNameTextView = ViewBindings.findChildViewById(rootView, id);
        if (promotionNameTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Example: a layout with image and name but no sub-content view passes two checks and
        // throws here, naming promotionSubContentTextView.
        id = R.id.promotionSubContentTextView;
        MaterialTextView promotionSubContentTextView = ViewBindings.findChildViewById(rootView, id);
        if (promotionSubContentTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The layout's root element must be a LinearLayout, or this cast throws
        // ClassCastException.
        return new ItemPromotionBinding((LinearLayout) rootView, promotionImageView, promotionNameTextView, promotionSubContentTextView);
    }
}
