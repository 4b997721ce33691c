/*
 * Holds direct references to the four form views and the LinearLayout root of activity_bank. Both
 * inflate overloads end in bind, which resolves each view once so callers never search the
 * hierarchy again. The root must be a LinearLayout, or the cast in bind fails.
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
 * The views of the add-bank screen (activity_bank): the bank, the account number and the holder name.
 */
public final class ActivityBankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CustomSpinnerEditText bankSpinner;
    @NonNull
    public final CustomSpinnerEditText accountNoEditText;
    @NonNull
    public final CustomSpinnerEditText holderNameEditText;
    @NonNull
    public final MaterialButton saveButton;

    public ActivityBankBinding(@NonNull LinearLayout rootView, @NonNull CustomSpinnerEditText bankSpinner, @NonNull CustomSpinnerEditText accountNoEditText, @NonNull CustomSpinnerEditText holderNameEditText, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.bankSpinner = bankSpinner;
        this.accountNoEditText = accountNoEditText;
        this.holderNameEditText = holderNameEditText;
        this.saveButton = saveButton;
    }

    /**
     * Returns the concrete LinearLayout, narrower than the View that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view separately still lets the parent supply layout
        // params while the root stays the view that is returned.
        View root = inflater.inflate(R.layout.activity_bank, parent, false);
        // Attaching requires a non-null parent; the one-argument overload passes null and false,
        // so it never attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ActivityBankBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the message resolves the current one through
        // getResourceName; the lookups stop at the first missing view.
        int id = 0;
        id = R.id.bankSpinner;
        // findChildViewById searches the views below rootView, not rootView itself.
        CustomSpinnerEditText bankSpinner = ViewBindings.findChildViewById(rootView, id);
        if (bankSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.accountNoEditText;
        CustomSpinnerEditText accountNoEditText = ViewBindings.findChildViewById(rootView, id);
        if (accountNoEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.holderNameEditText;
        CustomSpinnerEditText holderNameEditText = ViewBindings.findChildViewById(rootView, id);
        if (holderNameEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.saveButton;
        MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Only reached when all four views were found.
        return new ActivityBankBinding((LinearLayout) rootView, bankSpinner, accountNoEditText, holderNameEditText, saveButton);
    }
}
