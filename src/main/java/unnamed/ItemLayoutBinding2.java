/*
 * View binding for a row with a title, two images and a nested RecyclerView under a LinearLayout
 * root, which getRoot returns.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ItemLayoutBinding2 implements ViewBinding {
    public final ImageView leftImageView;
    public final ImageView rightImageView;
    public final MaterialTextView titleTextView;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    /**
     * The first image argument is stored as leftImageView and the second as rightImageView,
     * whatever the parameter names say, so callers must pass them in that order.
     */
    public ItemLayoutBinding2(LinearLayout rootView, ImageView arrowImageView, ImageView leftImageView, MaterialTextView titleTextView, RecyclerView optionsLeftRecyclerView) {
        this.rootLayout = rootView;
        this.leftImageView = arrowImageView;
        this.rightImageView = leftImageView;
        this.titleTextView = titleTextView;
        this.recyclerView = optionsLeftRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
