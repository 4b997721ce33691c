/*
 * View binding for the rename-username dialog. inflate builds the layout and looks up the cancel
 * button, confirm button and username field in that order. It wraps them with the root
 * LinearLayout, and getRoot hands that root to whoever shows the dialog.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evneren.star4d.R;
import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

public final class DialogRenameUsernameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final CustomSpinnerEditText usernameEditText;

    public DialogRenameUsernameBinding(LinearLayout rootView, MaterialButton cancelButton, MaterialButton confirmButton, CustomSpinnerEditText usernameEditText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.usernameEditText = usernameEditText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogRenameUsernameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout params and the caller must add
        // the returned root itself.
        View view = layoutInflater.inflate(R.layout.dialog_fragment_rename_username, viewGroup, false);
        // i always holds the ID being searched, so the error below names the first view that was
        // not found.
        int i = R.id.cancelButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.cancelButton);
        if (materialButton != null) {
            i = R.id.confirmButton;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.confirmButton);
            if (materialButton2 != null) {
                i = R.id.usernameEditText;
                CustomSpinnerEditText customSpinnerEditText = (CustomSpinnerEditText) ViewBindings.findChildViewById(view, R.id.usernameEditText);
                if (customSpinnerEditText != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one or
                    // this throws ClassCastException.
                    return new DialogRenameUsernameBinding((LinearLayout) view, materialButton, materialButton2, customSpinnerEditText);
                }
            }
        }
        // When any view is missing, an error with that ID's resource name is logged and null is
        // returned. Callers must handle a null binding.
        Logger.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
