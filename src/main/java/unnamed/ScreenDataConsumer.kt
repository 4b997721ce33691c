package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer

/**
 * Home handlers chosen by kind: 18 hands an app-wide event to the view model, 17 opens the link
 * of a tapped banner.
 */
class ScreenDataConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            18 -> (target as HomeViewModel).onAppEvent(value as Pair<String, Intent?>)
            else -> {
                val fragment = target as HomeFragment
                val link = value as String
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: ActivityNotFoundException) {
                    fragment.showMessage(link)
                }
            }
        }
    }
}
