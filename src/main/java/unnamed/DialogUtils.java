/*
 * Static helper that builds and shows an AlertDialog with a message and a single OK button on the
 * given context; the private constructor keeps it from being created.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.evneren.star4d.R;

/**
 * Plain message dialogs built on a context.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** Shows text with one OK button, which runs onOk; cancelable says whether back or an outside tap closes it. */
    public static void showMessage(Context context, String text, DialogInterface.OnClickListener onOk, boolean cancelable) {
        // The dialog shows at once; with a null onOk, the OK button only closes it.
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(R.string.ok, onOk)
                .setCancelable(cancelable)
                .show();
    }
}
