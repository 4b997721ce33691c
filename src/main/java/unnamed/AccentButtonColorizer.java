/*
 * Once the dialog is shown, colours its positive and negative buttons with the activity's accent
 * colour. The buttons are read from the stored dialog, not from the interface passed to onShow.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evneren.star4d.R;
import com.evneren.star4d.base.BaseWebViewActivity;

public final class AccentButtonColorizer implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final BaseWebViewActivity activity;

    public AccentButtonColorizer(AlertDialog dialog, BaseWebViewActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE. Its result is used without a null check, so the
        // dialog must have a positive button or this throws NullPointerException.
        TextView textView = dialog.getButton(-1);
        Resources resources = activity.getResources();
        textView.setTextColor(resources.getColor(R.color.color_accent));
        // -2 is BUTTON_NEGATIVE. A dialog may lack one, so it is checked for null before tinting.
        textView = dialog.getButton(-2);
        if (textView != null) {
            resources = activity.getResources();
            textView.setTextColor(resources.getColor(R.color.color_accent));
        }
    }
}
