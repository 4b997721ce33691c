/*
 * Keeps the bet-three clear button in step with the field: after every change it is enabled when
 * there is text and disabled when the text is empty or null.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * The bet-three text changing: clear can be tapped while there is text.
 */
class TextWatcherListener(private val binding: ActivityBetThreeBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.clearButton.isEnabled = !s.isNullOrEmpty()
    }
}
