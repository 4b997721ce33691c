/*
 * Click handler that switches a password field between masked and plain text and swaps the end
 * icon to match.
 */
package unnamed

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.evneren.star4d.R

class PasswordVisibilityToggleListener(
    val holder: PasswordFieldViews,
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(holder) {
            // Compares against the shared PasswordTransformationMethod instance. Any other method,
            // including none, counts as visible, so a click masks the text.
            val isPassword = editText.transformationMethod == PasswordTransformationMethod.getInstance()
            if (isPassword) {
                endIcon.setImageResource(R.drawable.ic_ds_eye)
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                endIcon.setImageResource(R.drawable.ic_ds_eye_off)
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the text after the transformation method changes.
            editText.text?.let { editText.setSelection(it.length) }
        }
    }
}
