/*
 * Starts DepositActivity with the home fragment's context. requireContext throws
 * IllegalStateException if the fragment is not attached when the value arrives.
 */
package unnamed

import android.content.Intent
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import io.reactivex.rxjava3.functions.Consumer

/** Opens the deposit screen from the home menu. */
class ScreenMessageConsumer(@JvmField val fragment: HomeFragment, @JvmField val kind: Int) : Consumer<Unit> {
    override fun accept(value: Unit) {
        fragment.startActivity(Intent(fragment.requireContext(), DepositActivity::class.java))
    }
}
