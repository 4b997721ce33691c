/*
 * Holds the search field and the list block of the player search layout, each found once by id
 * during inflation. The list block is wrapped in its own SwipeRecyclerBinding, so the views inside
 * it are reached through listContainer.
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
import com.evneren.star4d.common.view.CustomSearchEditText;

/**
 * The views of the player search (fragment_player_search): the search field and the list.
 */
public final class PlayerSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CustomSearchEditText searchView;
    @NonNull
    public final SwipeRecyclerBinding listContainer;

    public PlayerSearchBinding(@NonNull LinearLayout rootView, @NonNull CustomSearchEditText searchView, @NonNull SwipeRecyclerBinding listContainer) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflated without attaching, so the caller must add getRoot() to its parent.
        View root = inflater.inflate(R.layout.fragment_player_search, parent, false);
        // id always holds the view currently being looked for, so the exception below names the
        // first one that is missing. For example, with the search field present but no
        // lottieSwipeRefreshLayout, the message names lottieSwipeRefreshLayout.
        int id = R.id.searchView;
        CustomSearchEditText searchView = ViewBindings.findChildViewById(root, id);
        if (searchView != null) {
            id = R.id.lottieSwipeRefreshLayout;
            View listContainer = ViewBindings.findChildViewById(root, id);
            SwipeRecyclerBinding listContainerBinding = listContainer == null ? null : SwipeRecyclerBinding.bind(listContainer);
            if (listContainerBinding != null) {
                // The layout's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new PlayerSearchBinding((LinearLayout) root, searchView, listContainerBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
