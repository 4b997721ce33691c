/*
 * Inflates the package choice dialog's layout and finds its rank list and proceed button. When
 * either is absent it throws with that view's resource name, so a built binding always holds both,
 * with the LinearLayout root as getRoot.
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
import com.google.android.material.button.MaterialButton;

/**
 * The views of the package choice (dialog_fragment_package_selection): the ranks and the proceed
 * button.
 */
public final class PackageSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView packageRecyclerView;
    @NonNull
    public final MaterialButton proceedButton;

    public PackageSelectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView packageRecyclerView, @NonNull MaterialButton proceedButton) {
        this.rootView = rootView;
        this.packageRecyclerView = packageRecyclerView;
        this.proceedButton = proceedButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root is attached at most once, below, and only when
        // asked.
        View root = inflater.inflate(R.layout.dialog_fragment_package_selection, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null.
            parent.addView(root);
        }
        // id keeps the last id tried, so the exception names the first view not found.
        int id = R.id.packageRecyclerView;
        RecyclerView packageRecyclerView = ViewBindings.findChildViewById(root, id);
        if (packageRecyclerView != null) {
            id = R.id.proceedButton;
            MaterialButton proceedButton = ViewBindings.findChildViewById(root, id);
            if (proceedButton != null) {
                // The cast needs the layout's root to be a LinearLayout.
                return new PackageSelectionBinding((LinearLayout) root, packageRecyclerView, proceedButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
