package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.evneren.star4d.server.response.EventProduct
import io.reactivex.rxjava3.functions.Consumer

/**
 * Opens a tapped game product: one with a demo offers play or demo first, any other opens its
 * page.
 */
class ScreenNavigationConsumer(@JvmField val fragment: HomeFragment, @JvmField val kind: Int) : Consumer<EventProduct> {
    override fun accept(product: EventProduct) {
        if (!product.demoUrl.isNullOrEmpty()) {
            val dialog = ProductDetailFragment()
            dialog.arguments = Bundle().apply { putParcelable("OBJECT", product) }
            ViewUtils2.showFragment(dialog, fragment.childFragmentManager)
            return
        }
        val url = product.url
        if (url.isNullOrEmpty()) return
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            fragment.showMessage(url)
        }
    }
}
