/*
 * Holds direct references to every view of the display and font size layout, so the screen reads
 * them as fields instead of searching the view tree. inflate creates the layout and hands its root
 * to bind. bind finds each child by id, stops at the first one missing, and only then calls the
 * constructor. A binding built this way therefore always has all eleven views. getRoot returns the
 * top LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the display and font size screen (activity_change_display_font_size): a preview and the two scales.
 */
public final class ChangeDisplayFontSizeBinding implements ViewBinding {
    /**
     * The layout's top view, cast from the inflated root in bind.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialTextView labelTextView;
    /**
     * Decrease, slider and increase form the font-size scale, and the three display fields below
     * form the display-size scale in the same order.
     */
    @NonNull
    public final ImageView decreaseFontImageView;
    @NonNull
    public final Slider fontSlider;
    @NonNull
    public final ImageView increaseFontImageView;
    @NonNull
    public final ImageView decreaseDisplayImageView;
    @NonNull
    public final Slider displaySlider;
    @NonNull
    public final ImageView increaseDisplayImageView;
    @NonNull
    public final MaterialButton saveButton;

    /**
     * Stores the views as given, with no checks; only bind verifies that each one is present.
     */
    public ChangeDisplayFontSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView, @NonNull ImageView imageView, @NonNull MaterialTextView labelTextView, @NonNull ImageView decreaseFontImageView, @NonNull Slider fontSlider, @NonNull ImageView increaseFontImageView, @NonNull ImageView decreaseDisplayImageView, @NonNull Slider displaySlider, @NonNull ImageView increaseDisplayImageView, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.imageView = imageView;
        this.labelTextView = labelTextView;
        this.decreaseFontImageView = decreaseFontImageView;
        this.fontSlider = fontSlider;
        this.increaseFontImageView = increaseFontImageView;
        this.decreaseDisplayImageView = decreaseDisplayImageView;
        this.displaySlider = displaySlider;
        this.increaseDisplayImageView = increaseDisplayImageView;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeDisplayFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout attributes have no
        // container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeDisplayFontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, because true would make inflate return the parent
        // instead of the new root that bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_change_display_font_size, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ChangeDisplayFontSizeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the initial 0 never appears in a message.
        int id = 0;
        id = R.id.iconImageView;
        // Lookups run in field order, so when several views are missing the exception names the
        // first, here the icon.
        ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
        if (iconImageView == null) {
            // getResourceName turns the int id into its package:type/entry name for the message,
            // and throws Resources.NotFoundException if the id has no resource.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.labelTextView;
        MaterialTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
        if (labelTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.decreaseFontImageView;
        ImageView decreaseFontImageView = ViewBindings.findChildViewById(rootView, id);
        if (decreaseFontImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fontSlider;
        // The lookup's class comes from the assignment, so a view with this id but another class
        // throws ClassCastException.
        Slider fontSlider = ViewBindings.findChildViewById(rootView, id);
        if (fontSlider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.increaseFontImageView;
        ImageView increaseFontImageView = ViewBindings.findChildViewById(rootView, id);
        if (increaseFontImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.decreaseDisplayImageView;
        ImageView decreaseDisplayImageView = ViewBindings.findChildViewById(rootView, id);
        if (decreaseDisplayImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.displaySlider;
        Slider displaySlider = ViewBindings.findChildViewById(rootView, id);
        if (displaySlider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.increaseDisplayImageView;
        ImageView increaseDisplayImageView = ViewBindings.findChildViewById(rootView, id);
        if (increaseDisplayImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.saveButton;
        MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all ten lookups succeed, and a root that is not a LinearLayout throws
        // ClassCastException here.
        return new ChangeDisplayFontSizeBinding((LinearLayout) rootView, iconImageView, imageView, labelTextView, decreaseFontImageView, fontSlider, increaseFontImageView, decreaseDisplayImageView, displaySlider, increaseDisplayImageView, saveButton);
    }

    /** The preview's title and content text (both the label), sized by the font-size pair. */
    public MaterialTextView getTitleText() { return labelTextView; }
    /**
     * A size set through either getter lands on the same single view, so the last one applied
     * wins.
     */
    public MaterialTextView getContentText() { return labelTextView; }
}
