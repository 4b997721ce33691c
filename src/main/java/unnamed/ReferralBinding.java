/*
 * Stores the root and a PagerLayoutViews holder as given. The pager's own views are reached
 * through pagerLayout, and getRoot returns rootView as a plain View.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the referral screen (activity_my_referral): the root and its tabbed pager block.
 */
public final class ReferralBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final PagerLayoutViews pagerLayout;

    public ReferralBinding(@NonNull LinearLayout rootView, @NonNull PagerLayoutViews pagerLayout) {
        this.rootView = rootView;
        this.pagerLayout = pagerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
