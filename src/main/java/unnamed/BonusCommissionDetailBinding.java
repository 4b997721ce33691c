/*
 * Gives one bonus commission record's four text views as fields. There is no separate bind:
 * inflate looks the views up below the new root itself. The lookups are nested, so the first
 * missing view ends the search and is named in the exception. The two-argument inflate never
 * attaches the root, and the three-argument one attaches it only when asked.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of one bonus commission record's details (dialog_bonus_commission_detail): its
 * transaction type, date, status and amount.
 */
public final class BonusCommissionDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialTextView amountText;
    @NonNull
    public final MaterialTextView createdAtText;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView transactionTypeText;

    /**
     * Only stores the four text views, in the order in which inflate finds them.
     */
    public BonusCommissionDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView amountText, @NonNull MaterialTextView createdAtText, @NonNull MaterialTextView statusText, @NonNull MaterialTextView transactionTypeText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.createdAtText = createdAtText;
        this.statusText = statusText;
        this.transactionTypeText = transactionTypeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root of dialog_bonus_commission_detail, a LinearLayout.
        return rootView;
    }

    @NonNull
    public static BonusCommissionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passes false, so the root is never added to the parent here; the parent is used only for
        // the root's LayoutParams.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static BonusCommissionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that the root can be added to the parent on the next line
        // only when asked.
        View root = inflater.inflate(R.layout.dialog_bonus_commission_detail, parent, false);
        if (attachToParent) {
            // A precondition: parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        // The lookups search below the new root. id keeps the id of the current lookup, so the
        // final throw names the view that was not found.
        int id = R.id.amountText;
        MaterialTextView amountText = ViewBindings.findChildViewById(root, id);
        if (amountText != null) {
            id = R.id.createdAtText;
            MaterialTextView createdAtText = ViewBindings.findChildViewById(root, id);
            if (createdAtText != null) {
                id = R.id.statusText;
                MaterialTextView statusText = ViewBindings.findChildViewById(root, id);
                if (statusText != null) {
                    id = R.id.transactionTypeText;
                    MaterialTextView transactionTypeText = ViewBindings.findChildViewById(root, id);
                    if (transactionTypeText != null) {
                        // Reached only when all four views exist; a root that is not a
                        // LinearLayout throws ClassCastException on the cast.
                        return new BonusCommissionDetailBinding((LinearLayout) root, amountText, createdAtText, statusText, transactionTypeText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Attaching happens before the lookups, so on
        // this path the root may already have been added to the parent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
