/*
 * Holds the main toolbar's views for the code that writes the balance and shows or hides the
 * signed-in part. A constraint Group lets one visibility change cover several views at once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evneren.star4d.common.view.CustomGlassCircleLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the main screen's toolbar: the balance with its refresh button and the profile
 * button, grouped so that they show only for a signed-in user.
 */
public final class ToolbarBinder implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView balanceTextView;

    @NonNull
    public final CustomGlassCircleLayout profileImageView;

    @NonNull
    public final ImageView refreshImageView;

    /**
     * Setting visibility on this Group applies it to every view it references, which is how
     * ToolbarObserver shows or hides the user part in one call.
     */
    @NonNull
    public final Group userGroup;

    public ToolbarBinder(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView balanceTextView, @NonNull CustomGlassCircleLayout profileImageView, @NonNull ImageView refreshImageView, @NonNull Group userGroup) {
        this.rootView = rootView;
        this.balanceTextView = balanceTextView;
        this.profileImageView = profileImageView;
        this.refreshImageView = refreshImageView;
        this.userGroup = userGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    /**
     * Returns the same Group as userGroup, for callers that use this name.
     */
    public final Group getUserLayout() { return userGroup; }
}
