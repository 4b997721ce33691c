/*
 * Holds the root of a history row and its four labels as passed in; nothing here inflates or looks
 * up views, so the caller supplies every one.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a history row (item_history): its four corner labels.
 */
public final class ItemHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialTextView bottomLeftLabel;
    @NonNull
    public final MaterialTextView bottomRightLabel;
    @NonNull
    public final MaterialTextView topLeftLabel;
    @NonNull
    public final MaterialTextView topRightLabel;

    /**
     * The four labels share one type and arrive bottom pair first, then top pair, each left before
     * right; swapping two still compiles.
     */
    public ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView bottomLeftLabel, @NonNull MaterialTextView bottomRightLabel, @NonNull MaterialTextView topLeftLabel, @NonNull MaterialTextView topRightLabel) {
        this.rootView = rootView;
        this.bottomLeftLabel = bottomLeftLabel;
        this.bottomRightLabel = bottomRightLabel;
        this.topLeftLabel = topLeftLabel;
        this.topRightLabel = topRightLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
