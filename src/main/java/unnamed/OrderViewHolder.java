/*
 * Builds the draw list page's binding from its layout. inflate finds the date filter and the
 * swipe-refresh block, wraps each in its own binding, and passes both to the constructor. A
 * missing view stops construction with an exception naming it, so a built holder always has all
 * three parts.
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

/**
 * The views of the draw list page (fragment_draw_list): its date filter and its pull-to-refresh list.
 */
public final class OrderViewHolder implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DateFilterBinding dateFilterLayout;

    @NonNull
    public final SwipeRecyclerBinding recyclerLayout;

    public OrderViewHolder(@NonNull LinearLayout rootView, @NonNull DateFilterBinding dateFilterLayout, @NonNull SwipeRecyclerBinding recyclerLayout) {
        this.rootView = rootView;
        this.dateFilterLayout = dateFilterLayout;
        this.recyclerLayout = recyclerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The view is never attached here; parent only supplies layout parameters, and attaching
        // is left to the caller.
        View root = inflater.inflate(R.layout.fragment_draw_list, parent, false);
        // id always holds the last id looked up, so the exception below names the first view not
        // found: the swipe-refresh id when the date filter exists but it does not.
        int id = R.id.dateFilterLayout;
        View dateFilter = ViewBindings.findChildViewById(root, id);
        if (dateFilter != null) {
            DateFilterBinding dateFilterBinding = DateFilterBinding.bind(dateFilter);
            id = R.id.lottieSwipeRefreshLayout;
            View swipeRefresh = ViewBindings.findChildViewById(root, id);
            if (swipeRefresh != null) {
                // The cast needs the layout's root to be a LinearLayout.
                return new OrderViewHolder((LinearLayout) root, dateFilterBinding, SwipeRecyclerBinding.bind(swipeRefresh));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    /**
     * Returns the same object as dateFilterLayout.
     */
    public final DateFilterBinding getBinding() { return dateFilterLayout; }
}
