/*
 * Holds direct references to the five views of a label-and-value row so callers need not look them
 * up again. bind searches below a row that is already inflated for each view by its id, in a fixed
 * order, and builds the holder only when all five are found. The root itself must be a
 * LinearLayout or the cast fails. Nothing here inflates, so the row has to come from a layout
 * inflated elsewhere.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the label and value row (custom_text_view).
 */
public final class CustomTextViewViews implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialTextView labelTextView;
    @NonNull
    public final ImageView startIconImageView;
    @NonNull
    public final LinearLayout startIconLayout;
    @NonNull
    public final MaterialTextView valueTextView;

    public CustomTextViewViews(@NonNull LinearLayout rootView, @NonNull MaterialTextView labelTextView, @NonNull ImageView startIconImageView, @NonNull LinearLayout startIconLayout, @NonNull MaterialTextView valueTextView) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
        this.startIconImageView = startIconImageView;
        this.startIconLayout = startIconLayout;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Finds the row's views below rootView; a missing one is a fault of the layout. */
    @NonNull
    public static CustomTextViewViews bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails the message names the
        // view that was absent rather than the last one found.
        int id = R.id.labelTextView;
        MaterialTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
        if (labelTextView != null) {
            id = R.id.startIconImageView;
            ImageView startIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (startIconImageView != null) {
                id = R.id.startIconLayout;
                LinearLayout startIconLayout = ViewBindings.findChildViewById(rootView, id);
                if (startIconLayout != null) {
                    id = R.id.valueTextView;
                    MaterialTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
                    if (valueTextView != null) {
                        return new CustomTextViewViews((LinearLayout) rootView, labelTextView, startIconImageView, startIconLayout, valueTextView);
                    }
                }
            }
        }
        // Reached only when one of the nested checks fails; getResourceName turns the id into its
        // package:type/name text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
