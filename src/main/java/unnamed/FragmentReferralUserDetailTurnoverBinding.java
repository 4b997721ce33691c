/*
 * Holds a referred user's turnover detail views, all passed in by a caller. The class does no
 * inflation or lookup; it only stores the references and returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.star4d.common.view.CustomTextView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of a referred user's details (fragment_referral_user_detail_turnover): the user's
 * fields and the rename and transfer buttons.
 */
public final class FragmentReferralUserDetailTurnoverBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CustomTextView lastLoginTextView;
    @NonNull
    public final MaterialButton renameButton;
    @NonNull
    public final CustomTextView totalTurnoverTextView;
    @NonNull
    public final MaterialButton transferButton;
    @NonNull
    public final CustomTextView usernameTextView;

    /**
     * Arguments follow the fields' alphabetical order, not their visual order. Three share
     * CustomTextView and two share MaterialButton, so swapping two of the same type still compiles
     * and silently binds the wrong view.
     */
    public FragmentReferralUserDetailTurnoverBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView lastLoginTextView, @NonNull MaterialButton renameButton, @NonNull CustomTextView totalTurnoverTextView, @NonNull MaterialButton transferButton, @NonNull CustomTextView usernameTextView) {
        this.rootView = rootView;
        this.lastLoginTextView = lastLoginTextView;
        this.renameButton = renameButton;
        this.totalTurnoverTextView = totalTurnoverTextView;
        this.transferButton = transferButton;
        this.usernameTextView = usernameTextView;
    }

    /**
     * Returns the root typed as View, unlike the sibling bindings that narrow it to LinearLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
