/*
 * Binds the how-to-earn layout's pager, its dot indicator and the skip label from a root the
 * caller has already inflated; bind is the only factory here. The views are looked up in order,
 * and the first missing one stops the bind with an exception.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evneren.star4d.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the how-to-earn screen (activity_how_to_earn): the pages, their dots and the
 * skip button.
 */
public final class ActivityHowToEarnBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final TabLayout pagerIndicator;

    @NonNull
    public final TextView skipTextView;

    /**
     * Stores the views as given; only bind checks that they exist.
     */
    public ActivityHowToEarnBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager2, @NonNull TabLayout pagerIndicator, @NonNull TextView skipTextView) {
        this.rootView = rootView;
        this.viewPager2 = viewPager2;
        this.pagerIndicator = pagerIndicator;
        this.skipTextView = skipTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * id follows each lookup, so the throw names the first view not found; with the pager present
     * but no pagerIndicator, the message ends in id/pagerIndicator.
     */
    @NonNull
    public static ActivityHowToEarnBinding bind(@NonNull View root) {
        int id = R.id.viewPager2;
        ViewPager2 viewPager2 = ViewBindings.findChildViewById(root, id);
        if (viewPager2 != null) {
            id = R.id.pagerIndicator;
            TabLayout pagerIndicator = ViewBindings.findChildViewById(root, id);
            if (pagerIndicator != null) {
                id = R.id.skipTextView;
                TextView skipTextView = ViewBindings.findChildViewById(root, id);
                if (skipTextView != null) {
                    // The cast requires root to be a LinearLayout, else a ClassCastException.
                    return new ActivityHowToEarnBinding((LinearLayout) root, viewPager2, pagerIndicator, skipTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
