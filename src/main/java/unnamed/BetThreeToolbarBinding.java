/*
 * View binding for the bet-three toolbar layout. bind looks up each child by id under a given root
 * and wraps the root and the four views in a new binding, and getRoot returns that root. The
 * binding only references existing views and inflates nothing itself.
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
 * The views of the bet-three toolbar (layout_bet_three_toolbar): back, title, home and the menu.
 */
public final class BetThreeToolbarBinding implements ViewBinding {
    /**
     * Every field is set once in the constructor, and bind never passes it a null view.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final MaterialTextView toolbarTitleTextView;
    @NonNull
    public final ImageView homeImageView;
    @NonNull
    public final ImageView menuImageView;

    public BetThreeToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImageView, @NonNull MaterialTextView toolbarTitleTextView, @NonNull ImageView homeImageView, @NonNull ImageView menuImageView) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.toolbarTitleTextView = toolbarTitleTextView;
        this.homeImageView = homeImageView;
        this.menuImageView = menuImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static BetThreeToolbarBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when one fails the exception names the missing
        // view. Example: with home missing, it reports homeImageView's resource name.
        int id = R.id.backImageView;
        ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
        if (backImageView != null) {
            id = R.id.toolbarTitleTextView;
            MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleTextView != null) {
                id = R.id.homeImageView;
                ImageView homeImageView = ViewBindings.findChildViewById(rootView, id);
                if (homeImageView != null) {
                    id = R.id.menuImageView;
                    ImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
                    if (menuImageView != null) {
                        // The cast needs the root to be a LinearLayout; any other root type throws
                        // ClassCastException.
                        return new BetThreeToolbarBinding((LinearLayout) rootView, backImageView, toolbarTitleTextView, homeImageView, menuImageView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's full
        // package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
