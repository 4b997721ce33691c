/*
 * Resolves the confirmation layout's button, date text, pool list and included number list once,
 * keeping them as final fields. bind nests its lookups so that each success leads to the next, and
 * every failure falls through to one shared throw at the end. The included layout gets its own
 * NumberListLayoutBinding, built from the view found under numberListLayout.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the bet-one confirmation screen (activity_bet_one_confirmation): draw date, pools, the numbers and confirm.
 */
public final class ActivityBetOneConfirmationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialTextView dateTextView;
    @NonNull
    public final NumberListLayoutBinding numberListLayout;
    @NonNull
    public final RecyclerView poolRecyclerView;

    public ActivityBetOneConfirmationBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton confirmButton, @NonNull MaterialTextView dateTextView, @NonNull NumberListLayoutBinding numberListLayout, @NonNull RecyclerView poolRecyclerView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dateTextView = dateTextView;
        this.numberListLayout = numberListLayout;
        this.poolRecyclerView = poolRecyclerView;
    }

    /**
     * getRoot is typed View here, although the root is held as a LinearLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBetOneConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBetOneConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching, which needs a non-null
        // parent, is done by addView.
        View root = inflater.inflate(R.layout.activity_bet_one_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static ActivityBetOneConfirmationBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when the date text is absent the throw reports
        // R.id.dateTextView by name.
        int id = R.id.confirmButton;
        MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = R.id.dateTextView;
            MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView != null) {
                id = R.id.numberListLayout;
                View numberListLayoutView = ViewBindings.findChildViewById(rootView, id);
                if (numberListLayoutView != null) {
                    // The included view is bound as soon as it is found, before the pool list is
                    // looked up.
                    NumberListLayoutBinding numberListLayout = NumberListLayoutBinding.bind(numberListLayoutView);
                    id = R.id.poolRecyclerView;
                    RecyclerView poolRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (poolRecyclerView != null) {
                        // The root is cast to LinearLayout, so the layout's top view must be one.
                        return new ActivityBetOneConfirmationBinding((LinearLayout) rootView, confirmButton, dateTextView, numberListLayout, poolRecyclerView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
