/*
 * Holds the member detail sheet's views, all handed in ready-made through the constructor, since
 * nothing here inflates or looks them up. Besides the public fields, four getters return some of
 * the same view objects under other names, for callers that read them that way.
 */
package unnamed;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.evneren.star4d.common.view.CustomTextView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the member detail sheet with its transfer button (fragment_referral_user_detail).
 */
public final class FragmentReferralUserDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTextView affiliateGroupTextView;

    @NonNull
    public final LinearLayout affiliateLinearLayout;

    @NonNull
    public final CustomTextView createdAtTextView;

    @NonNull
    public final CustomTextView lastLoginTextView;

    @NonNull
    public final MaterialButton transferButton;

    @NonNull
    public final LinearLayout usernameLinearLayout;

    @NonNull
    public final CustomTextView usernameTextView;

    public FragmentReferralUserDetailBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView affiliateGroupTextView, @NonNull LinearLayout affiliateLinearLayout, @NonNull CustomTextView createdAtTextView, @NonNull CustomTextView lastLoginTextView, @NonNull MaterialButton transferButton, @NonNull LinearLayout usernameLinearLayout, @NonNull CustomTextView usernameTextView) {
        this.rootView = rootView;
        this.affiliateGroupTextView = affiliateGroupTextView;
        this.affiliateLinearLayout = affiliateLinearLayout;
        this.createdAtTextView = createdAtTextView;
        this.lastLoginTextView = lastLoginTextView;
        this.transferButton = transferButton;
        this.usernameLinearLayout = usernameLinearLayout;
        this.usernameTextView = usernameTextView;
    }

    /**
     * Returns LinearLayout rather than View, which is allowed as a covariant override of
     * ViewBinding's getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The names the merged callbacks read these views under. */
    public CustomTextView getUsernameView() { return usernameTextView; }
    /**
     * Returns the same view object as the lastLoginTextView field.
     */
    public CustomTextView getLastDepositView() { return lastLoginTextView; }
    /**
     * Returns the same view object as the createdAtTextView field.
     */
    public CustomTextView getCreatedDateView() { return createdAtTextView; }
    /**
     * Returns the same view object as the affiliateGroupTextView field.
     */
    public CustomTextView getGroupView() { return affiliateGroupTextView; }
}
