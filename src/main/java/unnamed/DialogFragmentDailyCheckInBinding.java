/*
 * Binds the daily check-in popup layout to typed fields. Its only factory, inflate, creates
 * dialog_fragment_daily_check_in and attaches it when asked and when a parent is given. It then
 * looks up seven children by id in a fixed order and fails at the first absent one. Only when all
 * seven are found does it build the binding around the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * The views of the daily check-in popup (dialog_fragment_daily_check_in): its title, the days, the two reward messages and the check-in, terms and close buttons.
 */
public final class DialogFragmentDailyCheckInBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final MaterialTextView titleTextView;

    @NonNull
    public final RecyclerView attendanceRecyclerView;

    @NonNull
    public final MaterialTextView rewardMessageOneTextView;

    @NonNull
    public final MaterialTextView rewardMessageTwoTextView;

    @NonNull
    public final MaterialButton checkInButton;

    @NonNull
    public final MaterialButton tncButton;

    public DialogFragmentDailyCheckInBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImageView, @NonNull MaterialTextView titleTextView, @NonNull RecyclerView attendanceRecyclerView, @NonNull MaterialTextView rewardMessageOneTextView, @NonNull MaterialTextView rewardMessageTwoTextView, @NonNull MaterialButton checkInButton, @NonNull MaterialButton tncButton) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.titleTextView = titleTextView;
        this.attendanceRecyclerView = attendanceRecyclerView;
        this.rewardMessageOneTextView = rewardMessageOneTextView;
        this.rewardMessageTwoTextView = rewardMessageTwoTextView;
        this.checkInButton = checkInButton;
        this.tncButton = tncButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Builds the exception for a missing child but leaves throwing it to the caller;
     * getResourceName turns the numeric id into a full resource name, such as one ending in
     * id/tncButton, so the message names the view.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogFragmentDailyCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so the binding always wraps the inflated view rather than
        // the parent; it is added to the parent afterwards.
        View root = inflater.inflate(R.layout.dialog_fragment_daily_check_in, parent, false);
        // A null parent skips the attach even when attachToParent is true, leaving the root
        // unattached without an error.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Attaching happens before these lookups, so if a child is missing, the exception is
        // thrown with the root already in the parent; the order is close, title, day list, both
        // reward messages, then the check-in and terms buttons.
        int id;
        id = R.id.closeImageView;
        ImageView closeImageView = ViewBindings.findChildViewById(root, id);
        if (closeImageView == null) {
            throw missing(root, id);
        }
        id = R.id.titleTextView;
        MaterialTextView titleTextView = ViewBindings.findChildViewById(root, id);
        if (titleTextView == null) {
            throw missing(root, id);
        }
        id = R.id.attendanceRecyclerView;
        RecyclerView attendanceRecyclerView = ViewBindings.findChildViewById(root, id);
        if (attendanceRecyclerView == null) {
            throw missing(root, id);
        }
        id = R.id.rewardMessageOneTextView;
        MaterialTextView rewardMessageOneTextView = ViewBindings.findChildViewById(root, id);
        if (rewardMessageOneTextView == null) {
            throw missing(root, id);
        }
        id = R.id.rewardMessageTwoTextView;
        MaterialTextView rewardMessageTwoTextView = ViewBindings.findChildViewById(root, id);
        if (rewardMessageTwoTextView == null) {
            throw missing(root, id);
        }
        id = R.id.checkInButton;
        MaterialButton checkInButton = ViewBindings.findChildViewById(root, id);
        if (checkInButton == null) {
            throw missing(root, id);
        }
        id = R.id.tncButton;
        MaterialButton tncButton = ViewBindings.findChildViewById(root, id);
        if (tncButton == null) {
            throw missing(root, id);
        }
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new DialogFragmentDailyCheckInBinding((LinearLayout) root, closeImageView, titleTextView, attendanceRecyclerView, rewardMessageOneTextView, rewardMessageTwoTextView, checkInButton, tncButton);
    }
}
