/*
 * Holds a card layout's root MaterialCardView and its title, subtitle and value text views, so
 * callers reach them as fields; getRoot returns the card itself.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialTextView valueView;

    /**
     * Only stores the given views, with no lookup or inflation. The caller must pass views that
     * belong to one card.
     */
    public CardItemBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialTextView titleView,
            @NonNull MaterialTextView subtitleView,
            @NonNull MaterialTextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
