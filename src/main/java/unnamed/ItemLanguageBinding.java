/*
 * Inflates a language row and binds its label and selection mark, looking up the label first.
 * inflate always hands the tree to bind, which throws at the first missing view, so a returned
 * binding always holds both views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;

/**
 * The views of one language row (item_language): its label and the mark of the current one.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView languageTextView;
    @NonNull
    public final ImageView selectedImageView;

    public ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView languageTextView, @NonNull ImageView selectedImageView) {
        this.rootView = rootView;
        this.languageTextView = languageTextView;
        this.selectedImageView = selectedImageView;
    }

    /**
     * Returns the concrete LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it; the
     * inflater alone never attaches.
     */
    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // The 0 is overwritten before use; id names the view being sought so the exception can
        // report it.
        int id = 0;
        id = R.id.languageTextView;
        TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
        if (languageTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.selectedImageView;
        // Example: a layout that has the label but no selectedImageView passes the first check and
        // throws here, naming selectedImageView.
        ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
        if (selectedImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast means the layout's root element must be a LinearLayout.
        return new ItemLanguageBinding((LinearLayout) rootView, languageTextView, selectedImageView);
    }
}
