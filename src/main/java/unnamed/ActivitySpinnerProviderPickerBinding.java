/*
 * Inflates the provider picker layout and binds its toolbar and a LinearLayout container,
 * providerListLayout, where the sibling picker binds a RecyclerView. Any entries shown there are
 * child views of that LinearLayout rather than items of an adapter-backed list. The toolbar is
 * looked up before providerListLayout, and id tracks the current lookup so the thrown message
 * names the missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;

/**
 * The views of the picker screen (activity_spinner_provider_picker): its toolbar and the list of options.
 */
public final class ActivitySpinnerProviderPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    @NonNull
    public final LinearLayout providerListLayout;

    public ActivitySpinnerProviderPickerBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull LinearLayout providerListLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.providerListLayout = providerListLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpinnerProviderPickerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_spinner_provider_picker, null, false);
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.providerListLayout;
            LinearLayout providerListLayout = ViewBindings.findChildViewById(root, id);
            if (providerListLayout != null) {
                // The toolbar is wrapped in a fresh ToolbarLayoutBinding. The root cast throws a
                // ClassCastException if the layout's root element is not a LinearLayout.
                return new ActivitySpinnerProviderPickerBinding((LinearLayout) root, new ToolbarLayoutBinding(toolbar), providerListLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
