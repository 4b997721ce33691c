/*
 * Binds the views of a labelled input field from a layout inflated elsewhere. bind looks up twelve
 * views below the given root, throws at the first one that is absent, and passes them with the
 * root to the constructor. A built instance therefore always holds every view, and getRoot returns
 * the LinearLayout root. There is no inflate here, so the caller inflates the layout and hands its
 * root to bind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;

import androidx.appcompat.widget.AppCompatEditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The views of the input field (custom_spinner_edit_text_v2).
 */
public final class PasswordFieldViews implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; every other field lies below it.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Each field below is set once in the constructor and is non-null in any instance that bind
     * built.
     */
    @NonNull
    public final MaterialCardView customMaterialCardView;
    @NonNull
    public final MaterialTextView customMaterialTextView;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final MaterialTextView errorMaterialTextView;
    @NonNull
    public final MaterialButton extraButton;
    @NonNull
    public final MaterialTextView isMandatory;
    @NonNull
    public final LinearLayout labelLayout;
    @NonNull
    public final SimpleDraweeView mobilePrefixImage;
    @NonNull
    public final LinearLayout mobilePrefixLayout;
    @NonNull
    public final MaterialTextView mobilePrefixText;
    @NonNull
    public final MaterialTextView prefixTextView;

    /**
     * Stores the views as given, without checks; bind is the path that makes sure they exist.
     */
    public PasswordFieldViews(@NonNull LinearLayout rootView, @NonNull MaterialCardView customMaterialCardView, @NonNull MaterialTextView customMaterialTextView, @NonNull AppCompatEditText editText, @NonNull ImageView endIcon, @NonNull MaterialTextView errorMaterialTextView, @NonNull MaterialButton extraButton, @NonNull MaterialTextView isMandatory, @NonNull LinearLayout labelLayout, @NonNull SimpleDraweeView mobilePrefixImage, @NonNull LinearLayout mobilePrefixLayout, @NonNull MaterialTextView mobilePrefixText, @NonNull MaterialTextView prefixTextView) {
        this.rootView = rootView;
        this.customMaterialCardView = customMaterialCardView;
        this.customMaterialTextView = customMaterialTextView;
        this.editText = editText;
        this.endIcon = endIcon;
        this.errorMaterialTextView = errorMaterialTextView;
        this.extraButton = extraButton;
        this.isMandatory = isMandatory;
        this.labelLayout = labelLayout;
        this.mobilePrefixImage = mobilePrefixImage;
        this.mobilePrefixLayout = mobilePrefixLayout;
        this.mobilePrefixText = mobilePrefixText;
        this.prefixTextView = prefixTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Finds the field's views below rootView; a missing one is a fault of the layout. */
    @NonNull
    public static PasswordFieldViews bind(@NonNull View rootView) {
        // findChildViewById searches the descendants of rootView and skips rootView itself, so an
        // id set on the root is not found.
        MaterialCardView customMaterialCardView = ViewBindings.findChildViewById(rootView, R.id.customMaterialCardView);
        if (customMaterialCardView == null) {
            // The message carries the id's full resource name, in the form
            // package:id/customMaterialCardView, which points at the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.customMaterialCardView)));
        }
        // Lookups run in field order and stop at the first absent view, so a layout missing
        // several views reports only the earliest.
        MaterialTextView customMaterialTextView = ViewBindings.findChildViewById(rootView, R.id.customMaterialTextView);
        if (customMaterialTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.customMaterialTextView)));
        }
        // The found view is assigned to the declared type, so a view of another class under this
        // id throws a ClassCastException.
        AppCompatEditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.editText)));
        }
        ImageView endIcon = ViewBindings.findChildViewById(rootView, R.id.endIcon);
        if (endIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.endIcon)));
        }
        MaterialTextView errorMaterialTextView = ViewBindings.findChildViewById(rootView, R.id.errorMaterialTextView);
        if (errorMaterialTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.errorMaterialTextView)));
        }
        MaterialButton extraButton = ViewBindings.findChildViewById(rootView, R.id.extraButton);
        if (extraButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.extraButton)));
        }
        MaterialTextView isMandatory = ViewBindings.findChildViewById(rootView, R.id.isMandatory);
        if (isMandatory == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.isMandatory)));
        }
        LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, R.id.labelLayout);
        if (labelLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.labelLayout)));
        }
        // The same holds here: a plain ImageView under this id does not fit the SimpleDraweeView
        // type.
        SimpleDraweeView mobilePrefixImage = ViewBindings.findChildViewById(rootView, R.id.mobilePrefixImage);
        if (mobilePrefixImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mobilePrefixImage)));
        }
        LinearLayout mobilePrefixLayout = ViewBindings.findChildViewById(rootView, R.id.mobilePrefixLayout);
        if (mobilePrefixLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mobilePrefixLayout)));
        }
        MaterialTextView mobilePrefixText = ViewBindings.findChildViewById(rootView, R.id.mobilePrefixText);
        if (mobilePrefixText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mobilePrefixText)));
        }
        MaterialTextView prefixTextView = ViewBindings.findChildViewById(rootView, R.id.prefixTextView);
        if (prefixTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.prefixTextView)));
        }
        // The root cast needs the layout's root to be a LinearLayout; any other type throws here,
        // even after every lookup has succeeded.
        return new PasswordFieldViews((LinearLayout) rootView, customMaterialCardView, customMaterialTextView, editText, endIcon, errorMaterialTextView, extraButton, isMandatory, labelLayout, mobilePrefixImage, mobilePrefixLayout, mobilePrefixText, prefixTextView);
    }
}
