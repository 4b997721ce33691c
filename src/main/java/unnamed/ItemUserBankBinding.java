/*
 * Binds the views of one bank-account row layout to typed fields. inflate builds the layout and
 * hands its root to bind, which finds each required child by id and throws as soon as one is
 * absent. The root must be a LinearLayout, since bind casts it. Callers read the fields to fill in
 * the bank name, holder and account number and to hook up the remove icon.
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

/**
 * The views of one of the user's bank accounts (item_user_bank).
 */
public final class ItemUserBankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView bankNameTextView;
    @NonNull
    public final TextView bankHolderTextView;
    @NonNull
    public final TextView bankAccountNoTextView;
    @NonNull
    public final ImageView removeImageView;

    public ItemUserBankBinding(@NonNull LinearLayout rootView, @NonNull TextView bankNameTextView, @NonNull TextView bankHolderTextView, @NonNull TextView bankAccountNoTextView, @NonNull ImageView removeImageView) {
        this.rootView = rootView;
        this.bankNameTextView = bankNameTextView;
        this.bankHolderTextView = bankHolderTextView;
        this.bankAccountNoTextView = bankAccountNoTextView;
        this.removeImageView = removeImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserBankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and attaches afterwards, so the returned root
        // is the row's own root rather than the parent, and bind wraps the row itself.
        View root = inflater.inflate(R.layout.item_user_bank, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ItemUserBankBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so each failure message names the exact view that is
        // missing.
        int id = 0;
        id = R.id.bankNameTextView;
        TextView bankNameTextView = ViewBindings.findChildViewById(rootView, id);
        if (bankNameTextView == null) {
            // getResourceName turns the numeric id into its readable package:id/name form, so the
            // crash names the view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bankHolderTextView;
        TextView bankHolderTextView = ViewBindings.findChildViewById(rootView, id);
        if (bankHolderTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bankAccountNoTextView;
        TextView bankAccountNoTextView = ViewBindings.findChildViewById(rootView, id);
        if (bankAccountNoTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.removeImageView;
        ImageView removeImageView = ViewBindings.findChildViewById(rootView, id);
        if (removeImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ItemUserBankBinding((LinearLayout) rootView, bankNameTextView, bankHolderTextView, bankAccountNoTextView, removeImageView);
    }
}
