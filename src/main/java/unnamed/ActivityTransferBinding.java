/*
 * Binds the transfer form's amount and mobile fields, both CustomSpinnerEditText, and its transfer
 * button under a RelativeLayout root. inflate only builds the view tree and may attach it. bind
 * then does the three lookups in the order amount, mobile, button, and stops at the first absent
 * id. The no-parent inflate overload passes null and false, so nothing is attached. getRoot
 * returns the narrowed RelativeLayout type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the transfer screen (activity_transfer).
 */
public final class ActivityTransferBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomSpinnerEditText amountEditText;

    @NonNull
    public final CustomSpinnerEditText mobileEditText;

    @NonNull
    public final MaterialButton transferButton;

    public ActivityTransferBinding(@NonNull RelativeLayout rootView, @NonNull CustomSpinnerEditText amountEditText, @NonNull CustomSpinnerEditText mobileEditText, @NonNull MaterialButton transferButton) {
        this.rootView = rootView;
        this.amountEditText = amountEditText;
        this.mobileEditText = mobileEditText;
        this.transferButton = transferButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the addView below is the only attachment, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ActivityTransferBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so each throw reports the resource
        // name of the view just missed. The starting zero is overwritten before it is ever read.
        int id = 0;
        id = R.id.amountEditText;
        CustomSpinnerEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
        if (amountEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mobileEditText;
        CustomSpinnerEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
        if (mobileEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.transferButton;
        MaterialButton transferButton = ViewBindings.findChildViewById(rootView, id);
        if (transferButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // bind must be given a RelativeLayout, otherwise this cast throws even after all three
        // lookups have succeeded.
        return new ActivityTransferBinding((RelativeLayout) rootView, amountEditText, mobileEditText, transferButton);
    }
}
