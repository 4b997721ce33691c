/*
 * View binding for a layout whose root is a LottieAnimatorSwipeRefreshLayout holding a
 * RecyclerView with id recyclerView. bind casts the root, looks up the child by that id, and
 * returns a binding holding both. If the child is missing, it logs the id's resource name and
 * returns null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneren.star4d.R;
import com.evneren.star4d.common.view.LottieAnimatorSwipeRefreshLayout;

public final class SwipeRecyclerBinding implements ViewBinding {

    @NonNull
    public final LottieAnimatorSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    public SwipeRecyclerBinding(@NonNull LottieAnimatorSwipeRefreshLayout swipeRefresh,
                                 @NonNull RecyclerView recyclerView) {
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return swipeRefresh;
    }

    public static SwipeRecyclerBinding bind(@NonNull View rootView) {
        String missingId;

        // The cast throws ClassCastException when rootView is not a
        // LottieAnimatorSwipeRefreshLayout.
        LottieAnimatorSwipeRefreshLayout swipeRefresh = (LottieAnimatorSwipeRefreshLayout) rootView;

        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            return new SwipeRecyclerBinding((LottieAnimatorSwipeRefreshLayout) rootView, recyclerView);
        }
        // A missing child is logged, not thrown, so callers of bind must check for a null result.
        Logger.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
