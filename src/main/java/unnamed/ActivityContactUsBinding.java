/*
 * Pairs the contact-us root with its list, so a screen can reach the RecyclerView as a typed
 * field. Nothing here inflates or looks views up: the constructor takes both views as given, and
 * getRoot returns the root typed as a RelativeLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;

/**
 * The views of the contact-us screen (activity_contact_us).
 */
public final class ActivityContactUsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityContactUsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
