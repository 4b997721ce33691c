/*
 * Shows one BonusCommission in a dialog fragment: its transaction type, date, status and formatted
 * amount. onCreate reads the object from the fragment arguments under the key "OBJECT" and puts it
 * into the commission subject. onViewCreated later reads that subject back to fill the text views.
 * The arguments must therefore be set before the fragment is created, or every field is left
 * empty.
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

import kotlin.reflect.KClass
import androidx.viewbinding.ViewBinding as fb3

class BonusCommissionDetailSheet : BaseDialogFragment() {

    // Create an observable variable to hold the passed BonusCommission object
    val commission: ValueSubject<BonusCommission> = LiveDataFactory.create()

    /**
     * Returns the ViewBinding of the corresponding fragment
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): fb3 {
        return BonusCommissionDetailBinding.inflate(inflater, group)
    }

    // Override onCreate to receive data passed as arguments
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run in onCreate, before the dialog is built in onCreateDialog, or the
        // TransparentBottomSheetDialog theme is not applied.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
        // Retrieve the argument passed in
        val data: Bundle? = this.arguments
        if (data != null) {
            // classType is always BonusCommission::class, so the String, Int, Double and Boolean
            // branches never match. The Parcelable branch yields a value only if BonusCommission
            // implements Parcelable; otherwise value is null and commission is left unset.
            val classType: KClass<*> = BonusCommission::class
            val value: Any? = when {
                classType == String::class -> data.getString("OBJECT")
                classType == Int::class -> data.getInt("OBJECT", 0)
                classType == Double::class -> data.getDouble("OBJECT", 0.0)
                classType == Boolean::class -> data.getBoolean("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(BonusCommission::class.java) -> {
                    // On API 33 and above the object comes from ParcelableCompat.getObject. Below
                    // that, the untyped getParcelable result is safe-cast, so a parcelable of
                    // another type under "OBJECT" becomes null instead of throwing.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ParcelableCompat.getObject(data)
                    } else {
                        data.getParcelable<Parcelable>("OBJECT") as? BonusCommission
                    }
                }
                else -> null
            }
            (value as? BonusCommission)?.let {
                commission.f(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            this as BonusCommissionDetailBinding

            // Map object values to the dialog UI
            transactionTypeText.text = commission.o()?.transactionType // Transaction Type
            createdAtText.text = commission.o()?.createdAt // Date
            statusText.text = commission.o()?.status // Status
            // Amount
            amountText.text = commission.o()?.amount?.formatAmount()
        }
    }
}
