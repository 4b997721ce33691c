/*
 * Inflates fragment_how_to_bet and binds its seven views below a NestedScrollView root. inflate
 * always creates the view detached, adds it to the parent only on request and then passes it to
 * bind. bind can also be called on a view inflated elsewhere. It looks the views up in a fixed
 * order and stops at the first one that is absent, so a layout change that drops or renames an id
 * fails on first use instead of leaving a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a page of the first how-to-bet guide (fragment_how_to_bet).
 */
public final class FragmentHowToBetBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final MaterialTextView titleTextView;
    @NonNull
    public final MaterialTextView contentTextView;
    @NonNull
    public final MaterialTextView noteTextView;
    @NonNull
    public final ImageView figureImageView;
    @NonNull
    public final LinearLayout keypadFunctionLayout;
    @NonNull
    public final LinearLayout orderDetailLayout;
    @NonNull
    public final LinearLayout stepLayout;

    public FragmentHowToBetBinding(@NonNull NestedScrollView rootView, @NonNull MaterialTextView titleTextView, @NonNull MaterialTextView contentTextView, @NonNull MaterialTextView noteTextView, @NonNull ImageView figureImageView, @NonNull LinearLayout keypadFunctionLayout, @NonNull LinearLayout orderDetailLayout, @NonNull LinearLayout stepLayout) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.contentTextView = contentTextView;
        this.noteTextView = noteTextView;
        this.figureImageView = figureImageView;
        this.keypadFunctionLayout = keypadFunctionLayout;
        this.orderDetailLayout = orderDetailLayout;
        this.stepLayout = stepLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHowToBetBinding inflate(@NonNull LayoutInflater inflater) {
        // The view comes back detached with no parent, and the caller adds getRoot() to its own
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHowToBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even though attachToRoot is false, so the layout's own layout
        // parameters are read against it; the view is added only below.
        View root = inflater.inflate(R.layout.fragment_how_to_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Kept separate from inflate so the same checks run however the view was created.
        return bind(root);
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static FragmentHowToBetBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when one fails it still holds that view's id
        // for the message below. A layout without noteTextView, for example, stops at the third
        // check and names that view.
        int id = R.id.titleTextView;
        MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView != null) {
            id = R.id.contentTextView;
            MaterialTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView != null) {
                id = R.id.noteTextView;
                MaterialTextView noteTextView = ViewBindings.findChildViewById(rootView, id);
                if (noteTextView != null) {
                    id = R.id.figureImageView;
                    ImageView figureImageView = ViewBindings.findChildViewById(rootView, id);
                    if (figureImageView != null) {
                        id = R.id.keypadFunctionLayout;
                        LinearLayout keypadFunctionLayout = ViewBindings.findChildViewById(rootView, id);
                        if (keypadFunctionLayout != null) {
                            id = R.id.orderDetailLayout;
                            LinearLayout orderDetailLayout = ViewBindings.findChildViewById(rootView, id);
                            if (orderDetailLayout != null) {
                                id = R.id.stepLayout;
                                LinearLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
                                if (stepLayout != null) {
                                    // The root is cast, so it must be a NestedScrollView; any
                                    // other root type fails here with ClassCastException, not with
                                    // the missing-view message.
                                    return new FragmentHowToBetBinding((NestedScrollView) rootView, titleTextView, contentTextView, noteTextView, figureImageView, keypadFunctionLayout, orderDetailLayout, stepLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
