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
            // Compares against the shared singleton, so any other transformation (including none)
            // counts as visible and the next tap hides the text.
            val isPassword = passwordEditText.transformationMethod == PasswordTransformationMethod.getInstance()
            if (isPassword) {
                visibilityIcon.setImageResource(R.drawable.ic_ds_eye)
                passwordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                visibilityIcon.setImageResource(R.drawable.ic_ds_eye_off)
                passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method resets the cursor, so it is moved back to the end
            // of the current text.
            passwordEditText.text?.let { passwordEditText.setSelection(it.length) }
        }
    }
}
