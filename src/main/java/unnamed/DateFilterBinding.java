/*
 * Gives typed access to the four views of a list's date filter. bind looks up each one by id below
 * a root that is already inflated, stops at the first that is absent, and returns a holder whose
 * root is that view cast to LinearLayout; nothing here inflates the layout. The getters at the end
 * return the same fields under other names, so fromDateText is reachable both as getDateText and
 * as getFirstInput.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the date filter of a list (layout_date_filter): from and to dates, clear and search.
 */
public final class DateFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialTextView fromDateText;

    @NonNull
    public final MaterialTextView toDateText;

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final MaterialButton searchButton;

    public DateFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView fromDateText, @NonNull MaterialTextView toDateText, @NonNull MaterialButton clearButton, @NonNull MaterialButton searchButton) {
        this.rootView = rootView;
        this.fromDateText = fromDateText;
        this.toDateText = toDateText;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static DateFilterBinding bind(@NonNull View rootView) {
        // The 0 is overwritten before any read; each later assignment makes the message carry the
        // id of the lookup that failed.
        int id = 0;
        id = R.id.fromDateText;
        MaterialTextView fromDateText = ViewBindings.findChildViewById(rootView, id);
        if (fromDateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toDateText;
        MaterialTextView toDateText = ViewBindings.findChildViewById(rootView, id);
        if (toDateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.clearButton;
        MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
        if (clearButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.searchButton;
        MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
        if (searchButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout's root is a LinearLayout; any other root throws
        // ClassCastException, even after all four views were found.
        return new DateFilterBinding((LinearLayout) rootView, fromDateText, toDateText, clearButton, searchButton);
    }
    /**
     * Aliases for callers that use other names: the clear button, and the from date as both the
     * date text and the first input.
     */
    public final MaterialButton getClearDate() { return clearButton; }
    public final MaterialTextView getDateText() { return fromDateText; }
    public final MaterialTextView getFirstInput() { return fromDateText; }
    /**
     * The to date is the second input.
     */
    public final MaterialTextView getSecondInput() { return toDateText; }
}
