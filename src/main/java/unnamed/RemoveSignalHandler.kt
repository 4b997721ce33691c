/*
 * Routes a received value by kind. Kind 1 casts target to TurnoverViewModel and value to
 * ReferralUser, then emits the user as detailData.
 */
package unnamed

import com.evneren.star4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

/**
 * The user a screen was opened with, for the view model that [target] is; [kind] names it.
 * 1: the referred user's details show that user.
 */
class RemoveSignalHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Other kinds fall through and do nothing.
        when (kind) {
            1 -> (target as TurnoverViewModel).detailData.emit(value as ReferralUser)
        }
    }
}
