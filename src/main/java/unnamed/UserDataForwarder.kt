/*
 * For kind 23 the received value, cast to ReferralUser, is emitted on TransferViewModel's data
 * subject. Other kinds are ignored, and a value of another type throws.
 */
package unnamed

import com.evneren.star4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

/**
 * 23: the member handed to the transfer sheet becomes its view model's member.
 */
class UserDataForwarder(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            23 -> (target as TransferViewModel).data.emit(value as ReferralUser)
        }
    }
}
