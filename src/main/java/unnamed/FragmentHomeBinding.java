/*
 * Holds the home page's views. Nine come in through the constructor, and the announcement row is
 * looked up from the root when the binding is built. getRoot returns the swipe-refresh layout, so
 * the whole page sits under pull-to-refresh. There is no inflate method, so the caller builds the
 * binding from views it has already found.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evneren.star4d.common.view.LottieAnimatorSwipeRefreshLayout;
import com.evneren.star4d.common.view.WormPageIndicator;

/**
 * The views of the home page (fragment_home): scrolling message, banners with their indicator,
 * announcement, live clock with the menu, and the game products.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final LottieAnimatorSwipeRefreshLayout rootView;

    @NonNull
    public final WormPageIndicator bannerIndicator;

    @NonNull
    public final ViewPager2 bannerViewPager;

    @NonNull
    public final RecyclerView homeEventRecyclerView;

    @NonNull
    public final LinearLayout homeLinearLayout;

    @NonNull
    public final TextView liveTimeTextView;

    @NonNull
    public final LinearLayout popularLinearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView scrollingMessageTextView;

    @NonNull
    public final LinearLayout announcementLinearLayout;

    /**
     * The arguments follow the field order above, and the announcement row is not among them.
     */
    public FragmentHomeBinding(@NonNull LottieAnimatorSwipeRefreshLayout rootView, @NonNull WormPageIndicator bannerIndicator, @NonNull ViewPager2 bannerViewPager, @NonNull RecyclerView homeEventRecyclerView, @NonNull LinearLayout homeLinearLayout, @NonNull TextView liveTimeTextView, @NonNull LinearLayout popularLinearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView scrollingMessageTextView) {
        this.rootView = rootView;
        this.bannerIndicator = bannerIndicator;
        this.bannerViewPager = bannerViewPager;
        this.homeEventRecyclerView = homeEventRecyclerView;
        this.homeLinearLayout = homeLinearLayout;
        this.liveTimeTextView = liveTimeTextView;
        this.popularLinearLayout = popularLinearLayout;
        this.recyclerView = recyclerView;
        this.scrollingMessageTextView = scrollingMessageTextView;
        // requireViewById throws IllegalArgumentException when no view below the root has this id,
        // so a layout without the announcement row fails as soon as the binding is built, not
        // later when the row is used.
        this.announcementLinearLayout = rootView.requireViewById(com.evneren.star4d.R.id.announcementLinearLayout);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
