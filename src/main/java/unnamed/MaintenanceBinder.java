/*
 * Wraps the maintenance screen's root to meet the ViewBinding contract. It finds no child views
 * and holds no others.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The maintenance screen's layout (activity_maintenance); the screen checks its guidelines itself
 * and keeps only the root.
 */
public final class MaintenanceBinder implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Stores the root as given; getRoot returns that same view.
     */
    public MaintenanceBinder(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
