/*
 * Wraps an input connection so that rich content committed by an input method goes to a compat
 * listener first. The wrapped connection's commitContent is called only when the listener
 * declines.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener listener;

    public CommitContentConnection(InputConnection inputConnection, InputConnectionCompat.OnCommitContentListener inputContentCommitCallback) {
        super(inputConnection, false);
        this.listener = inputContentCommitCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // Below API 25, or when the info is null, the listener receives null instead of a wrapped
        // InputContentInfoCompat.
        return this.listener.onCommitContent((inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : InputContentInfoCompat.wrap(inputContentInfo), flags, bundle) || super.commitContent(inputContentInfo, flags, bundle);
    }
}
