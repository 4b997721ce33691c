/*
 * Holds the change-language layout's root and its single list view. inflate creates the layout,
 * and bind checks that the list is present before building the binding, so a binding built this
 * way never lacks it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;

/**
 * The views of the change-language screen (activity_change_language).
 */
public final class ChangeLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes the views unchecked; only bind verifies them.
     */
    public ChangeLanguageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent stays false so the returned view is the layout root. A requested attach
        // is done afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ChangeLanguageBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ChangeLanguageBinding((LinearLayout) rootView, recyclerView);
    }
}
