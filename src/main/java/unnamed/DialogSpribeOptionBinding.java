/*
 * Binds the two-button layout dialog_spribe_option to typed fields. inflate creates the view
 * detached and adds it to the parent only when asked and when a parent exists. It then finds the
 * play and demo buttons by id, throwing for the first one missing.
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
 * The views of a game's option dialog (dialog_spribe_option): play for real or play the demo.
 */
public final class DialogSpribeOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton playButton;

    @NonNull
    public final MaterialButton demoButton;

    public DialogSpribeOptionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton playButton, @NonNull MaterialButton demoButton) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.demoButton = demoButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Creates, without throwing, the exception for a missing view; it names the view by the full
     * resource name from getResourceName rather than the bare number.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogSpribeOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_spribe_option, parent, false);
        // Attaching happens before the lookups, so a missing button leaves the root already in the
        // parent when the exception is thrown; a null parent means no attach and no error.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        int id;
        id = R.id.playButton;
        MaterialButton playButton = ViewBindings.findChildViewById(root, id);
        if (playButton == null) {
            throw missing(root, id);
        }
        id = R.id.demoButton;
        MaterialButton demoButton = ViewBindings.findChildViewById(root, id);
        if (demoButton == null) {
            throw missing(root, id);
        }
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new DialogSpribeOptionBinding((LinearLayout) root, playButton, demoButton);
    }
}
