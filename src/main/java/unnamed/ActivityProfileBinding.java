/*
 * Wraps the profile layout's views as typed fields: the top block with the package rank, the
 * username row and its text, the full name, mobile and email, the edit-profile row, the bank list
 * and the add-bank and remove-bank rows. inflate loads activity_profile and passes the root to
 * bind, which checks each of the eleven views in turn and throws at the first one absent. Only
 * after every lookup succeeds is the constructor called, and it stores the views as given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the profile screen (activity_profile): the user, the banks and the profile actions.
 */
public final class ActivityProfileBinding implements ViewBinding {
    /**
     * The root, typed as LinearLayout both here and in getRoot, so callers need no cast.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final MaterialTextView packageRankTextView;
    @NonNull
    public final LinearLayout usernameLinearLayout;
    @NonNull
    public final MaterialTextView usernameTextView;
    @NonNull
    public final MaterialTextView fullNameTextView;
    @NonNull
    public final MaterialTextView mobileTextView;
    @NonNull
    public final MaterialTextView emailTextView;
    @NonNull
    public final LinearLayout editProfileLayout;
    @NonNull
    public final RecyclerView bankRecyclerView;
    @NonNull
    public final LinearLayout addBankLinearLayout;
    @NonNull
    public final LinearLayout removeBankLayout;

    /**
     * No checks here; bind confirms that each view exists.
     */
    public ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout, @NonNull MaterialTextView packageRankTextView, @NonNull LinearLayout usernameLinearLayout, @NonNull MaterialTextView usernameTextView, @NonNull MaterialTextView fullNameTextView, @NonNull MaterialTextView mobileTextView, @NonNull MaterialTextView emailTextView, @NonNull LinearLayout editProfileLayout, @NonNull RecyclerView bankRecyclerView, @NonNull LinearLayout addBankLinearLayout, @NonNull LinearLayout removeBankLayout) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.packageRankTextView = packageRankTextView;
        this.usernameLinearLayout = usernameLinearLayout;
        this.usernameTextView = usernameTextView;
        this.fullNameTextView = fullNameTextView;
        this.mobileTextView = mobileTextView;
        this.emailTextView = emailTextView;
        this.editProfileLayout = editProfileLayout;
        this.bankRecyclerView = bankRecyclerView;
        this.addBankLinearLayout = addBankLinearLayout;
        this.removeBankLayout = removeBankLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's XML layout parameters are not applied.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return the parent instead of the root that bind
        // needs, so attaching is done by hand below; a given parent still shapes the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs on the root whether it was attached or not, so a missing view fails the same way in
        // both cases.
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // The 0 never reaches a message, since id is reassigned before each lookup.
        int id = 0;
        // Lookups run top to bottom and throw at once; with topLayout present but
        // packageRankTextView missing, the message ends in id/packageRankTextView.
        id = R.id.topLayout;
        LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
        if (topLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.packageRankTextView;
        MaterialTextView packageRankTextView = ViewBindings.findChildViewById(rootView, id);
        if (packageRankTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The username row and its text are looked up separately; both must exist, and the row is
        // checked first.
        id = R.id.usernameLinearLayout;
        LinearLayout usernameLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (usernameLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.usernameTextView;
        MaterialTextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
        if (usernameTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fullNameTextView;
        MaterialTextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
        if (fullNameTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mobileTextView;
        MaterialTextView mobileTextView = ViewBindings.findChildViewById(rootView, id);
        if (mobileTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emailTextView;
        MaterialTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
        if (emailTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.editProfileLayout;
        LinearLayout editProfileLayout = ViewBindings.findChildViewById(rootView, id);
        if (editProfileLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Only the list view is bound; this class attaches no adapter to it.
        id = R.id.bankRecyclerView;
        RecyclerView bankRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (bankRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.addBankLinearLayout;
        LinearLayout addBankLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (addBankLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.removeBankLayout;
        LinearLayout removeBankLayout = ViewBindings.findChildViewById(rootView, id);
        if (removeBankLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached once all eleven lookups pass; the cast still requires the root to be a
        // LinearLayout, else a ClassCastException.
        return new ActivityProfileBinding((LinearLayout) rootView, topLayout, packageRankTextView, usernameLinearLayout, usernameTextView, fullNameTextView, mobileTextView, emailTextView, editProfileLayout, bankRecyclerView, addBankLinearLayout, removeBankLayout);
    }
}
