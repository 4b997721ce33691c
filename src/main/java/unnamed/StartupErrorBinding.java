/*
 * Holds the error screen's root and retry button. Both inflate forms funnel into bind, which looks
 * the button up under the root and fails at once when the layout lacks it. Nothing else in the
 * layout is bound.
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
import com.google.android.material.button.MaterialButton;

/**
 * The views of the start-up error screen (activity_startup_error): a message and the retry button.
 */
public final class StartupErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton retryButton;

    public StartupErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StartupErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StartupErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand keeps the parent's layout
        // params while still returning the root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_startup_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static StartupErrorBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.retryButton;
        MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            // getResourceName gives the full package:type/name, so the message says which id is
            // absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout; any other root type throws ClassCastException here.
        return new StartupErrorBinding((LinearLayout) rootView, retryButton);
    }
}
