/*
 * Opens a screen for an emitted value only when kind is 29; every other kind ignores it.
 */
package unnamed

import android.content.Intent
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * 29: the transfer sheet opens the picker with the affiliate groups the member can move to.
 */
class PhoneCodeObserver(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            29 -> {
                // target must be the TransferFragment and value a SpinnerModel; the model goes
                // under OBJECT, the key ParcelableCompat reads by default.
                val fragment = target as TransferFragment
                fragment.startActivity(
                    Intent(fragment.requireContext(), SpinnerPickerActivity::class.java).putExtra("OBJECT", value as SpinnerModel)
                )
            }
        }
    }
}
