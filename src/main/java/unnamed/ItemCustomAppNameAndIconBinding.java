/*
 * Inflates the row and looks up its icon, name and apply button in that order, stopping at the
 * first missing view with an exception that names it. inflate always ends in bind, so both entry
 * points give a fully filled binding or nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of one launcher identity row (item_custom_app_name_and_icon).
 */
public final class ItemCustomAppNameAndIconBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final MaterialButton applyButton;

    public ItemCustomAppNameAndIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView, @NonNull TextView nameTextView, @NonNull MaterialButton applyButton) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
        this.applyButton = applyButton;
    }

    /**
     * Declared as LinearLayout rather than View, so callers get the concrete root type without
     * casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomAppNameAndIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null since addView is called on it; false to
     * the inflater means it never attaches on its own.
     */
    @NonNull
    public static ItemCustomAppNameAndIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_custom_app_name_and_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ItemCustomAppNameAndIconBinding bind(@NonNull View rootView) {
        // The 0 is overwritten before any use; each check throws at once instead of nesting.
        int id = 0;
        id = R.id.iconImageView;
        ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
        // Example: a layout lacking iconImageView throws here before nameTextView or applyButton
        // are looked up.
        if (iconImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nameTextView;
        TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
        if (nameTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.applyButton;
        MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
        if (applyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast to LinearLayout, so the layout's root element must be one or this
        // throws ClassCastException.
        return new ItemCustomAppNameAndIconBinding((LinearLayout) rootView, iconImageView, nameTextView, applyButton);
    }
}
