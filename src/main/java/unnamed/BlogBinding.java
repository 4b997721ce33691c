/*
 * Gives the blog screen's tab row and page pager as fields. Both inflate overloads end in bind.
 * bind looks up the tab layout, then the pager, and throws on the first one that is missing,
 * naming its id. Unlike the nested bindings, each failed lookup throws at once.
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
 * The views of the blog screen (activity_blog): category tabs over the article pages.
 */
public final class BlogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public BlogBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as a LinearLayout, a narrower type than ViewBinding asks for.
        return rootView;
    }

    @NonNull
    public static BlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams; attaching happens on the next line, and
        // only when asked for.
        View root = inflater.inflate(R.layout.activity_blog, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static BlogBinding bind(@NonNull View rootView) {
        // The 0 is overwritten before any lookup, so a message never names it.
        int id = 0;
        id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            // The tab layout is looked up first, so when both views are missing only the tab
            // layout is named.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when both views were found; a root that is not a LinearLayout throws
        // ClassCastException here.
        return new BlogBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
}
