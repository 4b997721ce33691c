/*
 * Inflates the add-member layout and binds its toolbar, four CustomSpinnerEditText fields and the
 * save button under a LinearLayout root. inflate checks each id in a fixed nested order: toolbar,
 * name, mobile, password, affiliate group, then save button. The shared id variable always holds
 * the id being checked, so the thrown message names the first view that was missing. The
 * constructor stores the affiliate group view in two fields, so it has no separate lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;
import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the add-member screen (activity_add_new_member): the name, mobile, password and
 * affiliate group fields and the save button.
 */
public final class AffiliateGroupBinder implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomSpinnerEditText nameEditText;
    @NonNull
    public final CustomSpinnerEditText mobileEditText;
    @NonNull
    public final CustomSpinnerEditText passwordEditText;
    @NonNull
    public final CustomSpinnerEditText affiliateGroupEditText;
    /** The affiliate group field under its other name. */
    @NonNull
    public final CustomSpinnerEditText groupEditText;
    @NonNull
    public final MaterialButton saveButton;

    public AffiliateGroupBinder(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull CustomSpinnerEditText nameEditText, @NonNull CustomSpinnerEditText mobileEditText, @NonNull CustomSpinnerEditText passwordEditText, @NonNull CustomSpinnerEditText affiliateGroupEditText, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.nameEditText = nameEditText;
        this.mobileEditText = mobileEditText;
        this.passwordEditText = passwordEditText;
        this.affiliateGroupEditText = affiliateGroupEditText;
        // Both fields point to one view, so a listener or text set through either name shows on
        // the other.
        this.groupEditText = affiliateGroupEditText;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AffiliateGroupBinder inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent and not attached; the caller adds the tree to a
        // hierarchy.
        View root = inflater.inflate(R.layout.activity_add_new_member, null, false);
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.nameEditText;
            CustomSpinnerEditText nameEditText = ViewBindings.findChildViewById(root, id);
            if (nameEditText != null) {
                id = R.id.mobileEditText;
                CustomSpinnerEditText mobileEditText = ViewBindings.findChildViewById(root, id);
                if (mobileEditText != null) {
                    id = R.id.passwordEditText;
                    CustomSpinnerEditText passwordEditText = ViewBindings.findChildViewById(root, id);
                    if (passwordEditText != null) {
                        id = R.id.affiliateGroupEditText;
                        CustomSpinnerEditText affiliateGroupEditText = ViewBindings.findChildViewById(root, id);
                        if (affiliateGroupEditText != null) {
                            id = R.id.saveButton;
                            MaterialButton saveButton = ViewBindings.findChildViewById(root, id);
                            if (saveButton != null) {
                                // Reached only when all six lookups succeed. The root cast
                                // requires the layout's root element to be a LinearLayout,
                                // otherwise it throws a ClassCastException.
                                return new AffiliateGroupBinder((LinearLayout) root, toolbar, nameEditText, mobileEditText, passwordEditText, affiliateGroupEditText, saveButton);
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here, and the later ids are never assigned, so id is
        // the first missing view. Example: with nameEditText absent, id is still
        // R.id.nameEditText, and the message gives that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
