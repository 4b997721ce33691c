/*
 * Stores a root and three child views with a kind number; the views are typed only as View, so
 * code that reads them must cast each one according to kind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a row built from three looked-up children; kind tells which row layout made it (2: a
 * blog article in item_blog, with its image, title and tag list).
 */
public final class ItemBlogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    /**
     * Nothing is checked; the views and kind are stored exactly as passed.
     */
    public ItemBlogBinding(LinearLayout rootView, View firstView, View secondView, View thirdView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
