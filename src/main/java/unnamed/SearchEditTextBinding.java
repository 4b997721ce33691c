/*
 * Holds the three views of the search field, which are found before it is built. The constructor
 * only stores them, and getRoot hands back the outer LinearLayout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The views of the search field (custom_search_edit_text).
 */
public final class SearchEditTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView searchImageView;

    /**
     * No lookups or checks happen here; the caller passes views it has already found.
     */
    public SearchEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull ImageView searchImageView) {
        this.rootView = rootView;
        this.editText = editText;
        this.searchImageView = searchImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
