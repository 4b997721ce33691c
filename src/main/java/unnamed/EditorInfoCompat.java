/*
 * Stores an editor's surrounding text and selection in EditorInfo.extras under fixed androidx
 * keys, creating the Bundle if there is none. Api30Impl hands the text to the platform's own API
 * instead.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {
    public static final String[] EMPTY_STRINGS = new String[0];

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int cursorPos, int anchorPos) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The text is copied into a SpannableStringBuilder; null text is stored as null under the
        // same key.
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", text != null ? new SpannableStringBuilder(text) : null);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", cursorPos);
        // anchorPos is saved under the SELECTION_END key, next to cursorPos as the head.
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", anchorPos);
    }

    public static final class Api30Impl {
        public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
            // Needs API 30, where setInitialSurroundingSubText exists; offset 0 marks the text as
            // starting at the beginning of the editor content.
            editorInfo.setInitialSurroundingSubText(text, 0);
        }
    }
}
