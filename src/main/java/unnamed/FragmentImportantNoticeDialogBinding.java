/*
 * Holds the inflated root of the important-notice dialog layout, and nothing else. inflate creates
 * the view, adds it to the parent only when asked, and wraps it, and getRoot hands back that same
 * LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneren.star4d.R;

/**
 * The view of the important notice dialog (fragment_important_notice_dialog): a title and the
 * notice, with no view of its own to set.
 */
public final class FragmentImportantNoticeDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public FragmentImportantNoticeDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImportantNoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach=false makes inflate return the layout's own root rather than the parent,
        // so the LinearLayout cast below holds; attaching is then done by hand on the next line.
        View root = inflater.inflate(R.layout.fragment_important_notice_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentImportantNoticeDialogBinding((LinearLayout) root);
    }
}
