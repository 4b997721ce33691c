/*
 * Gives typed access to the eight views of a from-to date filter. bind searches below an inflated
 * root for each view by id in a fixed order, and nests each later lookup inside the success of the
 * one before, so the first absent view ends the search. It does not throw: it logs the absent
 * view's name and returns null, so callers must check the result before using it. The trailing
 * getters return existing fields under the names some callers expect.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a date range filter (layout_date_range_picker): the from and to dates with their
 * buttons, and the search and submit buttons.
 */
public final class DateRangePickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout startDateLayout;
    @NonNull
    public final MaterialButton startDateButton;
    @NonNull
    public final MaterialTextView startDateText;
    @NonNull
    public final LinearLayout endDateLayout;
    @NonNull
    public final MaterialButton endDateButton;
    @NonNull
    public final MaterialTextView endDateText;
    @NonNull
    public final MaterialButton searchButton;
    @NonNull
    public final MaterialButton submitButton;

    /**
     * Stores the views exactly as given and checks nothing; bind is how they are normally taken
     * from a layout.
     */
    public DateRangePickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout startDateLayout, @NonNull MaterialButton startDateButton, @NonNull MaterialTextView startDateText, @NonNull LinearLayout endDateLayout, @NonNull MaterialButton endDateButton, @NonNull MaterialTextView endDateText, @NonNull MaterialButton searchButton, @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.startDateLayout = startDateLayout;
        this.startDateButton = startDateButton;
        this.startDateText = startDateText;
        this.endDateLayout = endDateLayout;
        this.endDateButton = endDateButton;
        this.endDateText = endDateText;
        this.searchButton = searchButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Null, after logging, when a view is missing. */
    @Nullable
    public static DateRangePickerBinding bind(@NonNull View root) {
        // id always names the view being sought, so after the nest unwinds it still holds the one
        // not found; a layout without endDateButton, for example, logs that id although four views
        // were found before it.
        int id = R.id.startDateLayout;
        LinearLayout startDateLayout = ViewBindings.findChildViewById(root, id);
        if (startDateLayout != null) {
            id = R.id.startDateButton;
            MaterialButton startDateButton = ViewBindings.findChildViewById(root, id);
            if (startDateButton != null) {
                id = R.id.startDateText;
                MaterialTextView startDateText = ViewBindings.findChildViewById(root, id);
                if (startDateText != null) {
                    id = R.id.endDateLayout;
                    LinearLayout endDateLayout = ViewBindings.findChildViewById(root, id);
                    if (endDateLayout != null) {
                        id = R.id.endDateButton;
                        MaterialButton endDateButton = ViewBindings.findChildViewById(root, id);
                        if (endDateButton != null) {
                            id = R.id.endDateText;
                            MaterialTextView endDateText = ViewBindings.findChildViewById(root, id);
                            if (endDateText != null) {
                                id = R.id.searchButton;
                                MaterialButton searchButton = ViewBindings.findChildViewById(root, id);
                                if (searchButton != null) {
                                    id = R.id.submitButton;
                                    MaterialButton submitButton = ViewBindings.findChildViewById(root, id);
                                    if (submitButton != null) {
                                        // The root is cast to LinearLayout only once all eight
                                        // views exist; a root of another type throws here instead
                                        // of returning null.
                                        return new DateRangePickerBinding((LinearLayout) root, startDateLayout, startDateButton, startDateText, endDateLayout, endDateButton, endDateText, searchButton, submitButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
    /**
     * getClearDate returns the end date's layout, not a button, and getDateText returns the start
     * date's text.
     */
    public final LinearLayout getClearDate() { return endDateLayout; }
    public final MaterialTextView getDateText() { return startDateText; }
}
