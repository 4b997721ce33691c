/*
 * Shows a value on the deposit screen's binding, picking the step by kind; any other kind does
 * nothing.
 */
package unnamed

import android.view.View
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Deposit screen outputs that need the binding and the screen; kind picks the step.
 */
class BindingEventHandler(private val kind: Int, private val binding: Any?, private val activity: Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The QR code of the selected bank; an empty one hides the image.
            2 -> {
                activity as DepositActivity
                val qrImageView = (binding as DepositBinding).qrImageView
                val url = value as String
                // An empty string hides the image with GONE, so it takes no space; any other
                // string shows it.
                qrImageView.visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
                // The URI is set even when the string is empty and the image is hidden.
                qrImageView.setImageURI(url)
            }
        }
    }
}
