/*
 * Holds the pager, its tab indicator and the skip label of the how-to-bet screen. Both inflate
 * overloads create the activity_how_to_bet layout and pass its root to bind, which looks up the
 * three views in turn and throws with the name of the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;
import com.evneren.star4d.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a how-to-bet walkthrough screen (activity_how_to_bet): the pages, their indicator and the skip label.
 */
public final class HowToBetTwoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ViewPager2 viewPager2;
    @NonNull
    public final TabLayout pagerIndicator;
    @NonNull
    public final MaterialTextView skipTextView;

    public HowToBetTwoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager2, @NonNull TabLayout pagerIndicator, @NonNull MaterialTextView skipTextView) {
        this.rootView = rootView;
        this.viewPager2 = viewPager2;
        this.pagerIndicator = pagerIndicator;
        this.skipTextView = skipTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HowToBetTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HowToBetTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; attachToParent decides separately whether to add the root, so
        // the binding's root is the inflated view either way.
        View root = inflater.inflate(R.layout.activity_how_to_bet, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static HowToBetTwoBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so the throw below can name the one that was
        // missing.
        int id = R.id.viewPager2;
        ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
        if (viewPager2 != null) {
            id = R.id.pagerIndicator;
            TabLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator != null) {
                id = R.id.skipTextView;
                MaterialTextView skipTextView = ViewBindings.findChildViewById(rootView, id);
                if (skipTextView != null) {
                    // The cast requires a LinearLayout root.
                    return new HowToBetTwoBinding((LinearLayout) rootView, viewPager2, pagerIndicator, skipTextView);
                }
            }
        }
        // Reached only after a failed lookup; the message ends with the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
