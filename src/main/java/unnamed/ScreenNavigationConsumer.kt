/*
 * Opens ProductDetailFragment as a child of the home fragment, with the tapped product put as a
 * Parcelable under the OBJECT argument.
 */
package unnamed

import android.os.Bundle
import com.evneren.star4d.server.response.EventProduct
import io.reactivex.rxjava3.functions.Consumer

/** Offers play or demo for a tapped game product that has a demo (ActionDispatcher5 kind 17 tells). */
class ScreenNavigationConsumer(@JvmField val fragment: HomeFragment, @JvmField val kind: Int) : Consumer<EventProduct> {
    override fun accept(product: EventProduct) {
        // A fresh dialog is made for every tap.
        val dialog = ProductDetailFragment()
        dialog.arguments = Bundle().apply { putParcelable("OBJECT", product) }
        ViewUtils2.showFragment(dialog, fragment.childFragmentManager)
    }
}
