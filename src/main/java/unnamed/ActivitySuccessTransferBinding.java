/*
 * Binds the success screen's image, message text and home button under a LinearLayout root.
 * Building a binding is split in two: inflate only creates the view tree and may attach it, and
 * bind does the lookups, so a tree inflated elsewhere can be bound without inflating it again. The
 * one-argument inflate passes no parent and no attachment. getRoot is narrowed to LinearLayout so
 * callers need no cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the transfer/withdrawal success screen (activity_success_transfer).
 */
public final class ActivitySuccessTransferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView successImageView;
    @NonNull
    public final MaterialTextView messageTextView;
    @NonNull
    public final MaterialButton backToHomeButton;

    public ActivitySuccessTransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView successImageView, @NonNull MaterialTextView messageTextView, @NonNull MaterialButton backToHomeButton) {
        this.rootView = rootView;
        this.successImageView = successImageView;
        this.messageTextView = messageTextView;
        this.backToHomeButton = backToHomeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySuccessTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuccessTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and the root is added by hand below. When a parent is
        // given, LayoutInflater still uses it to build the root's LayoutParams from the XML. If
        // attachToParent is true the parent must be non-null, or the addView call on it throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_success_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ActivitySuccessTransferBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.successImageView;
        ImageView successImageView = ViewBindings.findChildViewById(rootView, id);
        if (successImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.messageTextView;
        MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
        if (messageTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.backToHomeButton;
        MaterialButton backToHomeButton = ViewBindings.findChildViewById(rootView, id);
        if (backToHomeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires rootView to be a LinearLayout. A view of another type that passes all
        // three id checks still fails here with a ClassCastException.
        return new ActivitySuccessTransferBinding((LinearLayout) rootView, successImageView, messageTextView, backToHomeButton);
    }
}
