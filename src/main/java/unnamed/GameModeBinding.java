/*
 * Holds the four icons of the game-mode strip so callers reach them without lookups. inflate
 * builds the layout, attaches it to the parent straight away, then finds each icon by id in a
 * fixed order and passes them to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;

/**
 * The views of a game-mode strip (view_game_mode): the star, min, br and max icons.
 */
public final class GameModeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivGameModeStar;

    @NonNull
    public final ImageView ivMin;

    @NonNull
    public final ImageView ivBr;

    @NonNull
    public final ImageView ivMax;

    public GameModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameModeStar, @NonNull ImageView ivMin, @NonNull ImageView ivBr, @NonNull ImageView ivMax) {
        this.rootView = rootView;
        this.ivGameModeStar = ivGameModeStar;
        this.ivMin = ivMin;
        this.ivBr = ivBr;
        this.ivMax = ivMax;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the strip into parent, as its child. */
    @NonNull
    public static GameModeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with false gives the root the parent's layout params but returns the
        // inflated root itself; the next line then attaches it once.
        View root = inflater.inflate(R.layout.view_game_mode, parent, false);
        parent.addView(root);
        // The id order must match the constructor's argument order: views[0] becomes
        // ivGameModeStar and views[3] becomes ivMax.
        int[] ids = {R.id.ivGameModeStar, R.id.ivMin, R.id.ivBr, R.id.ivMax};
        ImageView[] views = new ImageView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // A missing icon stops inflation here with its resource name, so no binding is
                // ever built with a null field.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The cast holds only while the layout's root is a LinearLayout.
        return new GameModeBinding((LinearLayout) root, views[0], views[1], views[2], views[3]);
    }
}
