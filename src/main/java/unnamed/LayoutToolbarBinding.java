/*
 * Wraps an included toolbar's root and its four child views. bind looks them up in a fixed order
 * and either returns a complete binding or throws. The root must be a LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the bet-one toolbar (layout_toolbar): back, title, an action and close.
 */
public final class LayoutToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView actionImageView;
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final MaterialTextView titleTextView;

    public LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionImageView, @NonNull ImageView backImageView, @NonNull ImageView closeImageView, @NonNull MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.actionImageView = actionImageView;
        this.backImageView = backImageView;
        this.closeImageView = closeImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the toolbar from its included root; a missing view fails with the view's name. */
    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so at the throw it holds the first id not found. For
        // example, if closeImageView is absent, the message names it and titleTextView is never
        // searched.
        int id = R.id.actionImageView;
        ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
        if (actionImageView != null) {
            id = R.id.backImageView;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView != null) {
                id = R.id.closeImageView;
                ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
                if (closeImageView != null) {
                    id = R.id.titleTextView;
                    MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        // Reached only when all four views exist; the cast requires a LinearLayout
                        // root.
                        return new LayoutToolbarBinding((LinearLayout) rootView, actionImageView, backImageView, closeImageView, titleTextView);
                    }
                }
            }
        }
        // Any failed lookup drops out of the nested ifs to here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
