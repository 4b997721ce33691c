/*
 * Holds typed references to the views of the edit-profile layout so screens reach them without
 * repeated lookups. inflate builds the layout and passes its root to bind, bind finds each
 * required child by id and fails at once if one is absent, and the constructor only stores what
 * bind found. Every field is final and set once. The root is cast to LinearLayout, so the layout's
 * top element must be one.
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
import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the edit-profile screen (activity_edit_profile).
 */
public final class EditProfileBinding implements ViewBinding {
    /**
     * The layout's top view, the one getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The name input; it and the four other inputs are all CustomSpinnerEditText views.
     */
    @NonNull
    public final CustomSpinnerEditText nameEditText;

    @NonNull
    public final CustomSpinnerEditText mobileEditText;

    @NonNull
    public final CustomSpinnerEditText emailEditText;

    @NonNull
    public final CustomSpinnerEditText genderEditText;

    /**
     * The date-of-birth input.
     */
    @NonNull
    public final CustomSpinnerEditText dobEditText;

    /**
     * The button whose clicks submit the changes.
     */
    @NonNull
    public final MaterialButton updateButton;

    public EditProfileBinding(@NonNull LinearLayout rootView, @NonNull CustomSpinnerEditText nameEditText, @NonNull CustomSpinnerEditText mobileEditText, @NonNull CustomSpinnerEditText emailEditText, @NonNull CustomSpinnerEditText genderEditText, @NonNull CustomSpinnerEditText dobEditText, @NonNull MaterialButton updateButton) {
        this.rootView = rootView;
        this.nameEditText = nameEditText;
        this.mobileEditText = mobileEditText;
        this.emailEditText = emailEditText;
        this.genderEditText = genderEditText;
        this.dobEditText = dobEditText;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root by hand, so bind gets the layout's own root
        // rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            // Asking to attach with a null parent throws here, so a parent must be given whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static EditProfileBinding bind(@NonNull View rootView) {
        // id holds the id being looked up so each failure message names that resource.
        int id = 0;
        id = R.id.nameEditText;
        // A null result means no view under the root carries this id.
        CustomSpinnerEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
        if (nameEditText == null) {
            // getResourceName turns the int id into its package:type/name text for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mobileEditText;
        CustomSpinnerEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
        if (mobileEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emailEditText;
        CustomSpinnerEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
        if (emailEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.genderEditText;
        CustomSpinnerEditText genderEditText = ViewBindings.findChildViewById(rootView, id);
        if (genderEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dobEditText;
        CustomSpinnerEditText dobEditText = ViewBindings.findChildViewById(rootView, id);
        if (dobEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.updateButton;
        MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
        if (updateButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException when the root is not a LinearLayout.
        return new EditProfileBinding((LinearLayout) rootView, nameEditText, mobileEditText, emailEditText, genderEditText, dobEditText, updateButton);
    }
}
