/*
 * Takes a value from an RxJava stream and, for kind 25, opens a ReferralUserDetailFragment in a
 * bottom sheet under the target fragment's child fragment manager, with the user passed under
 * "OBJECT".
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evneren.star4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

/**
 * A user to open, for the screen that [target] is; [kind] names it.
 * 25: the player search opens the player's details ("OBJECT"), with rename and transfer.
 */
class DetailObservers(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            25 -> {
                // Kind 25 needs target to be a Fragment and value a non-null ReferralUser, or a
                // cast throws; any other kind does nothing.
                val fragment = target as Fragment
                val detail = ReferralUserDetailFragment()
                detail.arguments = Bundle().apply { putParcelable("OBJECT", value as ReferralUser) }
                ViewUtils2.showBottomSheet(detail, fragment.childFragmentManager)
            }
        }
    }
}
