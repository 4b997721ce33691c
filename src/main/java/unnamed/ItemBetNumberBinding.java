/*
 * Inflates the bet number row layout and collects its ten views into final fields, so a list
 * adapter can fill and read them by name. inflate builds the view tree and hands it to bind, which
 * looks each child up by id in a fixed order. bind either returns a complete binding or throws
 * naming the first id it could not find, so a caller never sees a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evneren.star4d.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of one keyed-in bet number (item_bet_number): the row slides aside to show edit and remove.
 */
public final class ItemBetNumberBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SwipeRevealLayout swipeRevealLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialTextView numberTextView;
    @NonNull
    public final MaterialTextView typeTextView;
    @NonNull
    public final MaterialTextView bigAmountTextView;
    @NonNull
    public final MaterialTextView smallAmountTextView;
    @NonNull
    public final MaterialTextView aTotalAmountTotalTextView;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final LinearLayout removeLayout;

    public ItemBetNumberBinding(@NonNull FrameLayout rootView, @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull LinearLayout rootLayout, @NonNull MaterialTextView numberTextView, @NonNull MaterialTextView typeTextView, @NonNull MaterialTextView bigAmountTextView, @NonNull MaterialTextView smallAmountTextView, @NonNull MaterialTextView aTotalAmountTotalTextView, @NonNull LinearLayout editLayout, @NonNull LinearLayout removeLayout) {
        this.rootView = rootView;
        this.swipeRevealLayout = swipeRevealLayout;
        this.rootLayout = rootLayout;
        this.numberTextView = numberTextView;
        this.typeTextView = typeTextView;
        this.bigAmountTextView = bigAmountTextView;
        this.smallAmountTextView = smallAmountTextView;
        this.aTotalAmountTotalTextView = aTotalAmountTotalTextView;
        this.editLayout = editLayout;
        this.removeLayout = removeLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the row's root gets no layout params from a container until it
     * is added somewhere.
     */
    @NonNull
    public static ItemBetNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ItemBetNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching; the parent is still used to build layout
        // params, and attaching is left to the addView below.
        View root = inflater.inflate(R.layout.item_bet_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static ItemBetNumberBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup returns null the throw below
        // names that view; the ifs nest in layout order and any null falls straight through to it.
        int id = R.id.swipeRevealLayout;
        SwipeRevealLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRevealLayout != null) {
            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout != null) {
                id = R.id.numberTextView;
                MaterialTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
                if (numberTextView != null) {
                    id = R.id.typeTextView;
                    MaterialTextView typeTextView = ViewBindings.findChildViewById(rootView, id);
                    if (typeTextView != null) {
                        id = R.id.bigAmountTextView;
                        MaterialTextView bigAmountTextView = ViewBindings.findChildViewById(rootView, id);
                        if (bigAmountTextView != null) {
                            id = R.id.smallAmountTextView;
                            MaterialTextView smallAmountTextView = ViewBindings.findChildViewById(rootView, id);
                            if (smallAmountTextView != null) {
                                // Example: if aTotalAmountTotalTextView is missing, id is
                                // R.id.aTotalAmountTotalTextView when the throw runs, and the
                                // message ends with that view's resource name.
                                id = R.id.aTotalAmountTotalTextView;
                                MaterialTextView aTotalAmountTotalTextView = ViewBindings.findChildViewById(rootView, id);
                                if (aTotalAmountTotalTextView != null) {
                                    id = R.id.editLayout;
                                    LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (editLayout != null) {
                                        id = R.id.removeLayout;
                                        LinearLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (removeLayout != null) {
                                            // The root is cast to FrameLayout, so a layout whose
                                            // root is another type fails here with
                                            // ClassCastException even when every child was found.
                                            return new ItemBetNumberBinding((FrameLayout) rootView, swipeRevealLayout, rootLayout, numberTextView, typeTextView, bigAmountTextView, smallAmountTextView, aTotalAmountTotalTextView, editLayout, removeLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the entry as package:id/name, so the message carries the readable
        // id rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
