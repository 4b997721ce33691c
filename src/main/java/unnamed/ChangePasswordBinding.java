/*
 * Holds the change-password layout's root, its three password inputs and the update button.
 * inflate builds the view tree and passes its root to bind. bind looks up each view by id in order
 * and builds the binding only when all four are found. The constructor itself checks nothing.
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
 * The views of the change-password screen (activity_change_password).
 */
public final class ChangePasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * The current, new and confirm inputs are all CustomSpinnerEditText, declared in the same
     * order that bind looks them up.
     */
    @NonNull
    public final CustomSpinnerEditText currentPasswordEditText;
    @NonNull
    public final CustomSpinnerEditText newPasswordEditText;
    @NonNull
    public final CustomSpinnerEditText confirmNewPasswordEditText;
    @NonNull
    public final MaterialButton updateButton;

    public ChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull CustomSpinnerEditText currentPasswordEditText, @NonNull CustomSpinnerEditText newPasswordEditText, @NonNull CustomSpinnerEditText confirmNewPasswordEditText, @NonNull MaterialButton updateButton) {
        this.rootView = rootView;
        this.currentPasswordEditText = currentPasswordEditText;
        this.newPasswordEditText = newPasswordEditText;
        this.confirmNewPasswordEditText = confirmNewPasswordEditText;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached with no parent, so the caller attaches the root wherever it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, because attaching would make inflate return the
        // parent instead of the root that bind expects.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            // With a null parent this throws NullPointerException, so callers asking to attach
            // must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ChangePasswordBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so on failure the message names that view's resource
        // rather than a later one.
        int id = 0;
        id = R.id.currentPasswordEditText;
        // The result's class comes from the assignment, so a view with this id but another type
        // throws ClassCastException.
        CustomSpinnerEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
        if (currentPasswordEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.newPasswordEditText;
        CustomSpinnerEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
        if (newPasswordEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.confirmNewPasswordEditText;
        CustomSpinnerEditText confirmNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
        if (confirmNewPasswordEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.updateButton;
        MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
        if (updateButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only once all four lookups succeed, and a root that is not a LinearLayout throws
        // ClassCastException here.
        return new ChangePasswordBinding((LinearLayout) rootView, currentPasswordEditText, newPasswordEditText, confirmNewPasswordEditText, updateButton);
    }
}
