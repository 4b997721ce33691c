/*
 * Inflates the list tab layout and binds its total amount text and the nested pull-to-refresh
 * block, which gets its own SwipeRecyclerBinding. A binding is returned only when both are found;
 * otherwise the throw names the id last tried.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a list tab (fragment_item_list): its pull-to-refresh list.
 */
public final class ItemListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialTextView totalAmountTextView;
    @NonNull
    public final SwipeRecyclerBinding listLayout;

    public ItemListBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView totalAmountTextView, @NonNull SwipeRecyclerBinding listLayout) {
        this.rootView = rootView;
        this.totalAmountTextView = totalAmountTextView;
        this.listLayout = listLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach option: the parent only supplies layout params and the caller adds the
     * root itself.
     */
    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_item_list, parent, false);
        int id = R.id.totalAmountTextView;
        MaterialTextView totalAmountTextView = ViewBindings.findChildViewById(root, id);
        if (totalAmountTextView != null) {
            id = R.id.lottieSwipeRefreshLayout;
            // The nested block is held as a plain View only long enough to bind it; if it is
            // absent, listLayoutBinding stays null and the throw names lottieSwipeRefreshLayout.
            View listLayout = ViewBindings.findChildViewById(root, id);
            SwipeRecyclerBinding listLayoutBinding = listLayout == null ? null : SwipeRecyclerBinding.bind(listLayout);
            if (listLayoutBinding != null) {
                // The root is cast to LinearLayout, so the layout's root element must be one.
                return new ItemListBinding((LinearLayout) root, totalAmountTextView, listLayoutBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
