/*
 * Holds the views of one announcement tab row. Unlike the inflated bindings it has no inflate or
 * bind, so the caller finds the views and passes them in.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of an announcement tab (item_announcement_tab): the card and its number.
 */
public final class AnnouncementTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * textView and cardView are typed as plain View, so callers cast them before setting text or
     * colour.
     */
    @NonNull
    public final View textView;

    @NonNull
    public final View cardView;

    /** kind tells which row layout the views come from; 1 is the announcement tab. */
    public final int kind;

    public AnnouncementTabBinding(@NonNull LinearLayout rootView, @NonNull View textView, @NonNull View cardView, int kind) {
        this.rootView = rootView;
        this.textView = textView;
        this.cardView = cardView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
