/*
 * Gives typed access to the terms dialog layout. inflate builds dialog_term_and_condition without
 * attaching it, then adds the root to the parent when attachToParent is true and a parent is
 * given. It then looks up the title, content and close button in that order. The binding exists
 * only once all three are found, and getRoot returns its LinearLayout root.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the terms and conditions dialog (dialog_term_and_condition): title, terms and close button.
 */
public final class DialogTermAndConditionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialTextView titleTextView;

    @NonNull
    public final MaterialTextView contentTextView;

    @NonNull
    public final MaterialButton closeButton;

    public DialogTermAndConditionBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView titleTextView, @NonNull MaterialTextView contentTextView, @NonNull MaterialButton closeButton) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.contentTextView = contentTextView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only builds the exception, and callers throw it; the message carries the resource name of
     * the absent id, so a mismatch between layout and binding can be traced.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogTermAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the layout's own root rather than the parent,
        // and the lookups below need that root.
        View root = inflater.inflate(R.layout.dialog_term_and_condition, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // A missing view throws at once; if the root was attached above, it stays in the parent.
        int id;
        id = R.id.titleTextView;
        MaterialTextView titleTextView = ViewBindings.findChildViewById(root, id);
        if (titleTextView == null) {
            throw missing(root, id);
        }
        id = R.id.contentTextView;
        MaterialTextView contentTextView = ViewBindings.findChildViewById(root, id);
        if (contentTextView == null) {
            throw missing(root, id);
        }
        id = R.id.closeButton;
        MaterialButton closeButton = ViewBindings.findChildViewById(root, id);
        if (closeButton == null) {
            throw missing(root, id);
        }
        // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
        return new DialogTermAndConditionBinding((LinearLayout) root, titleTextView, contentTextView, closeButton);
    }
}
