/*
 * Holds the list's root and its RecyclerView. bind finds the list under a given root and fails at
 * once when the layout lacks it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;

/**
 * The views of the list of keyed-in bet numbers (layout_number_list), included in the bet screens.
 */
public final class NumberListLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given; only bind checks that they exist.
     */
    public NumberListLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static NumberListLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.recyclerView;
        // Searches rootView's children for the id; null means the layout has no such view.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The root is cast to LinearLayout, so any other root type throws ClassCastException.
            return new NumberListLayoutBinding((LinearLayout) rootView, recyclerView);
        }
        // The message ends with the id's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
