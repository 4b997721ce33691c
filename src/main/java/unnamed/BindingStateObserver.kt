/*
 * Writes the user's details into the profile screen's text views, picking the step by kind.
 */
package unnamed

import com.evneren.star4d.server.response.User
import io.reactivex.rxjava3.functions.Consumer

/**
 * Profile screen outputs shown on its binding; kind picks the step.
 */
class BindingStateObserver(private val kind: Int, private val binding: Any?, private val activity: Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The user's details.
            1 -> {
                // Kind 1 expects an ActivityProfileBinding and a User, or a cast throws; any other
                // kind does nothing.
                val profileBinding = binding as ActivityProfileBinding
                val user = value as User
                // Each field is copied as it comes, with no fallback text, so a null field leaves
                // its text view empty.
                profileBinding.usernameTextView.text = user.username
                profileBinding.packageRankTextView.text = user.packageName
                profileBinding.fullNameTextView.text = user.name
                profileBinding.mobileTextView.text = user.mobile
                profileBinding.emailTextView.text = user.email
            }
        }
    }
}
