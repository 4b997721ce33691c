/*
 * Holds the history screen's root, tab strip and pager, all passed to the constructor, with no
 * lookup of its own. getRoot returns the root typed as a LinearLayout. getViewPager returns the
 * same object as the viewPager2 field, so either can be used.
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
import androidx.viewpager2.widget.ViewPager2;
import com.evneren.star4d.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the history screen (activity_history): the history tabs over their pages.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Stores the views without checks; callers must pass the layout's real views.
     */
    public ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    /** The pager, under the name the page-building step reads it by. */
    @NonNull
    public ViewPager2 getViewPager() {
        return viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
