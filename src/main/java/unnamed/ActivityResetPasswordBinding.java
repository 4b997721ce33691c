/*
 * Inflates the reset-password layout and keeps direct references to its four required child views,
 * so the screen can reach them without looking them up again. inflate looks up each id in a fixed
 * nested order: toolbar, country code, mobile number, then button. The first view that is absent
 * ends the chain. The local id always holds the id being checked, so the thrown
 * NullPointerException names exactly the view that was missing. getRoot hands the LinearLayout
 * back for the screen to use as its content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;
import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the reset-password screen (activity_reset_password): the toolbar, the country code
 * with the mobile number, and the reset button.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomSpinnerEditText mobileCodeEditText;

    @NonNull
    public final EditText mobileEditText;

    @NonNull
    public final MaterialButton resetPasswordButton;

    public ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull CustomSpinnerEditText mobileCodeEditText, @NonNull EditText mobileEditText, @NonNull MaterialButton resetPasswordButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.mobileCodeEditText = mobileCodeEditText;
        this.mobileEditText = mobileEditText;
        this.resetPasswordButton = resetPasswordButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the root joins a view
        // hierarchy only when the caller adds it.
        View root = inflater.inflate(R.layout.activity_reset_password, null, false);
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.mobileCodeEditText;
            CustomSpinnerEditText mobileCodeEditText = ViewBindings.findChildViewById(root, id);
            if (mobileCodeEditText != null) {
                id = R.id.mobileEditText;
                EditText mobileEditText = ViewBindings.findChildViewById(root, id);
                if (mobileEditText != null) {
                    id = R.id.resetPasswordButton;
                    MaterialButton resetPasswordButton = ViewBindings.findChildViewById(root, id);
                    if (resetPasswordButton != null) {
                        // The cast requires the layout's root element to be a LinearLayout; any
                        // other root type fails here with a ClassCastException, not with the
                        // missing-view error.
                        return new ActivityResetPasswordBinding((LinearLayout) root, toolbar, mobileCodeEditText, mobileEditText, resetPasswordButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    /**
     * Returns the same object as the public mobileCodeEditText field, so both names reach one
     * view.
     */
    public final CustomSpinnerEditText getMobileCodeView() { return mobileCodeEditText; }
}
