/*
 * Shows one BonusCommission record in a dialog styled as a transparent bottom sheet. onCreate
 * reads the record from the fragment arguments under "OBJECT" into commissionData. onViewCreated
 * then copies its fields into the layout. The arguments must therefore be set before the fragment
 * is created, or every field is shown as null.
 */
package unnamed


import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evneren.star4d.R
import com.evneren.star4d.server.response.BonusCommission

class BonusCommissionDialog : BaseDialogFragment() {

    val commissionData: ValueSubject<BonusCommission> = LiveDataFactory.create()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BonusCommissionDetailBinding.inflate(inflater, container, false)

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)

        // Each branch compares the fixed class BonusCommission, not the stored value. The outcome
        // therefore depends only on whether BonusCommission implements Parcelable; if it does not,
        // nothing is read.
        arguments?.let { bundle ->
            val parcelable = when {
                BonusCommission::class == String::class -> bundle.getString("OBJECT")
                BonusCommission::class == Int::class -> bundle.getInt("OBJECT")
                BonusCommission::class == Double::class -> bundle.getDouble("OBJECT")
                BonusCommission::class == Boolean::class -> bundle.getBoolean("OBJECT")
                Parcelable::class.java.isAssignableFrom(BonusCommission::class.java) -> {
                    // From API 33 the typed helper is used. Older versions read an untyped
                    // Parcelable and safe-cast it, so a stored object of another type gives null
                    // instead of throwing.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        ParcelableCompat.getObject(bundle)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("OBJECT") as? BonusCommission
                    }
                }
                else -> null
            }
            (parcelable as? BonusCommission)?.let { commissionData.value = it }
        }
    }
    /**
     * Runs after onCreate, so commissionData already holds the argument record if one was given.
     * The amount is formatted with formatAmount, while the other fields are shown as stored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as BonusCommissionDetailBinding).transactionTypeText.text = commissionData.value?.transactionType
        (binding as BonusCommissionDetailBinding).createdAtText.text = commissionData.value?.createdAt
        (binding as BonusCommissionDetailBinding).statusText.text = commissionData.value?.status
        (binding as BonusCommissionDetailBinding).amountText.text = commissionData.value?.amount?.formatAmount()

    }
}
