/*
 * Holds the profile page's views as found once, so the page reads them as fields instead of
 * looking them up by id. The constructor stores the views as given and checks nothing, so each
 * argument must already be the matching view. getRoot returns the outer LinearLayout with a
 * narrower type than View, so callers need no cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.evneren.star4d.common.view.CustomTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the profile page (fragment_profile) that the page keeps.
 */
public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton addBankButton;
    @NonNull
    public final RecyclerView bankRecyclerView;
    @NonNull
    public final CustomTextView dobCustomTextView;
    @NonNull
    public final LinearLayout editProfileLayout;
    @NonNull
    public final CustomTextView emailCustomTextView;
    /**
     * This is a nested binding for the empty-state block, not a View. That block's views are
     * reached through its own fields.
     */
    @NonNull
    public final EmptyBankBinding emptyBankLayout;
    @NonNull
    public final CustomTextView fullNameCustomTextView;
    @NonNull
    public final CustomTextView genderCustomTextView;
    @NonNull
    public final MaterialTextView packageRankTextView;
    /**
     * A NestedScrollView inside the page, separate from rootView, which is what getRoot returns.
     */
    @NonNull
    public final NestedScrollView rootLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout usernameLinearLayout;
    @NonNull
    public final MaterialTextView usernameTextView;

    /**
     * Takes the views in the order the fields are declared. Swapping two arguments of the same
     * type, such as the CustomTextView fields, still compiles but binds the wrong view.
     */
    public ProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addBankButton, @NonNull RecyclerView bankRecyclerView, @NonNull CustomTextView dobCustomTextView, @NonNull LinearLayout editProfileLayout, @NonNull CustomTextView emailCustomTextView, @NonNull EmptyBankBinding emptyBankLayout, @NonNull CustomTextView fullNameCustomTextView, @NonNull CustomTextView genderCustomTextView, @NonNull MaterialTextView packageRankTextView, @NonNull NestedScrollView rootLayout, @NonNull LinearLayout topLayout, @NonNull LinearLayout usernameLinearLayout, @NonNull MaterialTextView usernameTextView) {
        this.rootView = rootView;
        this.addBankButton = addBankButton;
        this.bankRecyclerView = bankRecyclerView;
        this.dobCustomTextView = dobCustomTextView;
        this.editProfileLayout = editProfileLayout;
        this.emailCustomTextView = emailCustomTextView;
        this.emptyBankLayout = emptyBankLayout;
        this.fullNameCustomTextView = fullNameCustomTextView;
        this.genderCustomTextView = genderCustomTextView;
        this.packageRankTextView = packageRankTextView;
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.usernameLinearLayout = usernameLinearLayout;
        this.usernameTextView = usernameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
