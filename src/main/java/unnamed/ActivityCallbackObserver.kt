/*
 * Acts on a ProfileActivity for kind 3 only, copying a String value to the clipboard; every other
 * kind ignores the value.
 */
package unnamed

import com.evneren.star4d.module.account.ui.activity.ProfileActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Profile screen events the screen acts on; kind picks the step.
 */
class ActivityCallbackObserver(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The username, copied for the user.
            3 -> {
                // A non-String value throws ClassCastException.
                val text = value as String
                (target as ProfileActivity).copyToClipboard(text, text)
            }
        }
    }
}
