/*
 * Inflates one provider tab and binds its image and draw time text, checking the image first and
 * the text second. inflate always passes the new tree to bind, which returns a binding only when
 * both views are found.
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
 * The views of one provider tab (item_bet_spinner_provider_tab): the pool image over its draw time.
 */
public final class ItemBetSpinnerProviderTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SimpleDraweeView providerImageView;
    @NonNull
    public final MaterialTextView providerDrawTimeTextView;

    /**
     * Stores the views as given; it is bind that makes sure neither is missing.
     */
    public ItemBetSpinnerProviderTabBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView providerImageView, @NonNull MaterialTextView providerDrawTimeTextView) {
        this.rootView = rootView;
        this.providerImageView = providerImageView;
        this.providerDrawTimeTextView = providerDrawTimeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBetSpinnerProviderTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches by itself; with attachToParent true the parent must be non-null,
     * because addView is called on it.
     */
    @NonNull
    public static ItemBetSpinnerProviderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bet_spinner_provider_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static ItemBetSpinnerProviderTabBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when both views are missing the message names
        // providerImageView, the first one tried.
        int id = R.id.providerImageView;
        SimpleDraweeView providerImageView = ViewBindings.findChildViewById(rootView, id);
        if (providerImageView != null) {
            id = R.id.providerDrawTimeTextView;
            MaterialTextView providerDrawTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (providerDrawTimeTextView != null) {
                // A root of any type other than LinearLayout fails this cast with
                // ClassCastException.
                return new ItemBetSpinnerProviderTabBinding((LinearLayout) rootView, providerImageView, providerDrawTimeTextView);
            }
        }
        // Reached when either lookup is null; getResourceName turns the int id into its readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
