/*
 * Dialog fragment that creates a StyledDialog with the fragment's theme and applies the style
 * constant to it through the dialog's delegate.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class StyledDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new StyledDialog(getContext(), getTheme());
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof StyledDialog) {
            StyledDialog styledDialog = (StyledDialog) dialog;
            // Styles 1 and 2 only request window feature 1 from the delegate. Style 3 first adds
            // window flags 24. Any other style leaves the dialog unchanged. Dialogs that are not a
            // StyledDialog get the default setup.
            if (style != 1 && style != 2) {
                if (style != 3) {
                    return;
                }
                dialog.getWindow().addFlags(24);
            }
            styledDialog.delegate().requestFeature(1);
            return;
        }
        super.setupDialog(dialog, style);
    }
}
