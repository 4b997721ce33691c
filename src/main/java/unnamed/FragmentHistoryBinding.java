/*
 * Inflates fragment_history detached, then finds the date range picker and the swipe list and
 * binds each through its own binding class. Both views must exist, or the method throws and names
 * the first id it could not bind. The root is added to the parent only when attachToParent is
 * true.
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
 * The views of a history list (fragment_history): the date range filter and the list.
 */
public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final DateRangePickerBinding dateRangePicker;
    @NonNull
    public final SwipeRecyclerBinding lottieSwipeRefresh;

    public FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull DateRangePickerBinding dateRangePicker, @NonNull SwipeRecyclerBinding lottieSwipeRefresh) {
        this.rootView = rootView;
        this.dateRangePicker = dateRangePicker;
        this.lottieSwipeRefresh = lottieSwipeRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new view itself rather than the parent,
        // while the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id being looked for, so the failure message below names the view
        // that was missing.
        int id = R.id.dateRangePicker;
        View dateRangePicker = ViewBindings.findChildViewById(root, id);
        // A null view gives a null binding, which sends the flow to the throw below.
        DateRangePickerBinding dateRangePickerBinding = dateRangePicker == null ? null : DateRangePickerBinding.bind(dateRangePicker);
        if (dateRangePickerBinding != null) {
            id = R.id.lottieSwipeRefreshLayout;
            View swipeRefresh = ViewBindings.findChildViewById(root, id);
            SwipeRecyclerBinding swipeRefreshBinding = swipeRefresh == null ? null : SwipeRecyclerBinding.bind(swipeRefresh);
            if (swipeRefreshBinding != null) {
                return new FragmentHistoryBinding((LinearLayout) root, dateRangePickerBinding, swipeRefreshBinding);
            }
        }
        // This is reached when either lookup fails. A layout without lottieSwipeRefreshLayout, for
        // example, reports that name, because id was set to it just before.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    /**
     * This is another name for dateRangePicker.
     */
    public final DateRangePickerBinding getBinding() { return dateRangePicker; }
}
