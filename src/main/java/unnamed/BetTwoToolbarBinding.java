/*
 * Gives the bet-two toolbar's four views as fields, found once below the toolbar's root by bind.
 * There is no inflate here, so the toolbar is only bound as part of an enclosing layout, as
 * BetTwoBinding.bind does. Each lookup is nested in the one before, so the first missing view ends
 * the search and its id is named in the exception.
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
 * The views of the bet-two toolbar (layout_bet_two_toolbar): back, a start and an end button around the title.
 */
public final class BetTwoToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView startButton;
    @NonNull
    public final MaterialTextView tToolbarTextTitle;
    @NonNull
    public final ImageView endButton;

    /**
     * Only stores the views; its parameters come in the order bind finds them.
     */
    public BetTwoToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView startButton, @NonNull MaterialTextView tToolbarTextTitle, @NonNull ImageView endButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.startButton = startButton;
        this.tToolbarTextTitle = tToolbarTextTitle;
        this.endButton = endButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The toolbar root given to bind, as a LinearLayout.
        return rootView;
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static BetTwoToolbarBinding bind(@NonNull View rootView) {
        // id holds the id of the current lookup, so the throw below names the view that was not
        // found.
        int id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.startButton;
            ImageView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton != null) {
                id = R.id.tToolbarTextTitle;
                MaterialTextView tToolbarTextTitle = ViewBindings.findChildViewById(rootView, id);
                if (tToolbarTextTitle != null) {
                    id = R.id.endButton;
                    ImageView endButton = ViewBindings.findChildViewById(rootView, id);
                    if (endButton != null) {
                        // Reached only when all four views exist; a root that is not a
                        // LinearLayout throws ClassCastException on the cast.
                        return new BetTwoToolbarBinding((LinearLayout) rootView, backButton, startButton, tToolbarTextTitle, endButton);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
