/*
 * Toggles a delegate's EditText between masked and plain text on click, keeps the cursor offset,
 * then has the delegate refresh its icon.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final PasswordToggleDelegate owner;

    public PasswordToggleClickListener(final PasswordToggleDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        if (this.owner.editText == null)
            return;
        // Saved before switching so the cursor can be put back; a negative value means there is
        // none and it is not restored.
        int selectionEnd = this.owner.editText
                .getSelectionEnd();
        // Masked becomes plain; any other state, including no method, becomes masked.
        if ((this.owner.editText != null)
                && ((this.owner.editText.getTransformationMethod() instanceof PasswordTransformationMethod))) {
            this.owner.editText.setTransformationMethod(null);
        } else
            this.owner.editText.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        if (selectionEnd >= 0)
            this.owner.editText.setSelection(selectionEnd);
        this.owner.refreshIconState();
    }
}
