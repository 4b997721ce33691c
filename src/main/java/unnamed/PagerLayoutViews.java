/*
 * Holds a pager block's root and tab row as plain mutable fields; both are null until set.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of a tabbed pager block (pagerLayout): its root and its tab row; the screen fills
 * them in as it finds them.
 */
public final class PagerLayoutViews {
    public RelativeLayout root;
    public TabLayout tabLayout;
}
