/*
 * Holds the views of a package rank dialog, passed into the constructor; there is no inflate or
 * bind here, so whoever creates it must supply every view. getRoot returns the LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a package rank (dialog_fragment_package_rank): its title, its packages' pages and
 * their page indicator.
 */
public final class PackageRankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TabLayout indicator;
    @NonNull
    public final MaterialTextView titleTextView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the views as given; the NonNull marks are not checked at run time.
     */
    public PackageRankBinding(@NonNull LinearLayout rootView, @NonNull TabLayout indicator, @NonNull MaterialTextView titleTextView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.titleTextView = titleTextView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
