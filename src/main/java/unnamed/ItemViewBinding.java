/*
 * View binding for a card row under a LinearLayout root that holds a RelativeLayout container, an
 * image, a plain text view and title and subtitle text views. getRoot returns the outer
 * LinearLayout, and getContentView returns the inner RelativeLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemViewBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final RelativeLayout containerLayout;
    public final LinearLayout rootLayout;
    public final TextView textView;
    public final MaterialTextView titleTextView;
    public final MaterialTextView subtitleTextView;

    /**
     * Arguments are stored by position: the RelativeLayout becomes containerLayout, the two
     * MaterialTextViews become title then subtitle, and the card comes last.
     */
    public ItemViewBinding(LinearLayout rootView, RecyclerView optionsRightRecyclerView, RelativeLayout containerLayout, ImageView imageView, MaterialTextView titleTextView, MaterialTextView subtitleTextView, TextView textView, MaterialCardView cardView) {
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.textView = textView;
        this.cardView = cardView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    /**
     * Returns the same RelativeLayout held in containerLayout, not the root.
     */
    public final RelativeLayout getContentView() { return containerLayout; }
}
