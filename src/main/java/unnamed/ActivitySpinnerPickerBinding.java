/*
 * Inflates the picker layout and binds its toolbar and RecyclerView, and throws at once if either
 * id is absent from the inflated tree. The toolbar is not stored directly but wrapped in a
 * ToolbarLayoutBinding, so callers reach it through toolbarLayout. The toolbar is looked up before
 * recyclerView, and id tracks the current lookup so the error message names the view that was
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;

/**
 * The views of the picker screen (activity_spinner_picker): its toolbar and the list of options.
 */
public final class ActivitySpinnerPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivitySpinnerPickerBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpinnerPickerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_spinner_picker, null, false);
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                // A new ToolbarLayoutBinding is built around the found Toolbar on every inflate.
                // The root cast requires the layout's root element to be a LinearLayout.
                return new ActivitySpinnerPickerBinding((LinearLayout) root, new ToolbarLayoutBinding(toolbar), recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
