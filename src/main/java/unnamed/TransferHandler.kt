/*
 * Acts on a selected user by kind. For kind 1 it builds the transfer fragment with the user
 * parcelled into its arguments, and adds it through the detail fragment's child fragment manager.
 */
package unnamed

import android.os.Bundle
import com.evneren.star4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

/**
 * A user to transfer to, for the screen that [target] is; [kind] names it.
 * 1: a referred user's details open the transfer screen for that user ("OBJECT").
 */
class TransferHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Any other kind does nothing, and a value that is not a ReferralUser makes kind 1 throw.
        when (kind) {
            1 -> {
                val fragment = target as ReferralUserDetailFragment
                val transfer = TransferFragment()
                transfer.arguments = Bundle().apply { putParcelable("OBJECT", value as ReferralUser) }
                ViewUtils2.addFragment(transfer, fragment.childFragmentManager)
            }
        }
    }
}
