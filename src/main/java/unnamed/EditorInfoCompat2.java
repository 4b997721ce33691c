package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditorInfoCompat2 {

    /**
     * Sets the MIME types that are accepted by the editor.
     *
     * @param editorInfo a mutable {@link EditorInfo} object to be initialized
     * @param contentMimeTypes MIME types that are accepted by the editor
     */
    public static void setContentMimeTypes(@NonNull EditorInfo editorInfo,
                                           @Nullable String[] contentMimeTypes) {
        // The array reference is stored as given, so null clears the accepted types, and later
        // edits to the array are visible through the EditorInfo.
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
