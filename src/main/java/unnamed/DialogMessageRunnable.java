/*
 * Shows a common dialog inside a dialog fragment. Its message is the model's string resource
 * formatted with the model's single parameter, and its button uses the OK string. Both fields are
 * set by the constructor and read only when run executes, so the fragment must still be attached
 * at that point.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.evneren.star4d.R;
import com.evneren.star4d.base.DialogMessageModel;
import com.evneren.star4d.common.model.CommonDialogModel;

public final class DialogMessageRunnable implements java.lang.Runnable {
    public final BaseDialogFragment fragment;
    public final DialogMessageModel dialogModel;

    public DialogMessageRunnable(BaseDialogFragment baseDialogFragment, DialogMessageModel dialogMessageModel) {
        this.fragment = baseDialogFragment;
        this.dialogModel = dialogMessageModel;
    }

    @Override
    public final void run() {
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        String message = this.fragment.getString(this.dialogModel.getId(), new Object[]{this.dialogModel.getParam()});
        String okText = this.fragment.getString(R.string.ok);
        ViewUtils2.showCommonDialog(childFragmentManager, new CommonDialogModel("", message, okText, "", null, Boolean.TRUE), null);
    }
}
