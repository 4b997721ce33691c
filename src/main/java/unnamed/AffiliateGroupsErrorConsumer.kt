/*
 * For kind 0, target must be a SignupViewModel and result an ErrorInfo, or the casts throw; other
 * kinds do nothing.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo

/**
 * A failed list-aff-group for the screen that [target] is; [kind] names the screen.
 * 0: the add-member form (SignupViewModel): the error is shown and the fail layout offers a retry.
 */
class AffiliateGroupsErrorConsumer(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> (target as SignupViewModel).handleError(result as ErrorInfo, true)
        }
    }
}
