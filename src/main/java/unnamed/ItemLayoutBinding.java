/*
 * Holds the views of a layout with an icon, a title, a message and positive and negative buttons
 * inside a LinearLayout root. All are passed in by the caller and kept in final fields, and
 * getRoot hands back that LinearLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView messageView;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialTextView titleView;

    /**
     * Assigns each argument to its field unchanged. The NonNull marks are annotations only, so
     * nothing here checks for null.
     */
    public ItemLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull MaterialTextView messageView,
            @NonNull MaterialButton negativeButton,
            @NonNull MaterialButton positiveButton,
            @NonNull MaterialTextView titleView) {
        this.rootView = rootView;
        this.icon = icon;
        this.messageView = messageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
