package unnamed

import android.content.Intent
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewActivity
import com.evneren.star4d.server.response.Other
import io.reactivex.rxjava3.functions.Consumer

/**
 * Home handlers chosen by kind: 20 loads the home page once its views exist, 19 opens the draw
 * results page.
 */
class ScreenActionConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            20 -> (target as HomeViewModel).onViewCreated()
            else -> {
                val fragment = target as HomeFragment
                // The results page is one of the links that the products call sends with the
                // menu ("OTHER_URL").
                val stored = fragment.getViewModel().sessionManager.preferences.get("", "OTHER_URL") as String
                val others = if (stored.isEmpty()) emptyList() else JsonCodec.getInstance().fromJson(stored, TypeReference(Array<Other>::class.java)).toList()
                val url = others.firstOrNull { it.key == "live_result" || it.key == "result" }?.url
                if (url.isNullOrEmpty()) {
                    fragment.showMessage(fragment.getString(R.string.unexpected_error))
                    return
                }
                val intent = Intent(fragment.requireContext(), BaseWebViewActivity::class.java)
                intent.putExtra("URL", url)
                intent.putExtra("TITLE_ID", R.string.result)
                fragment.startActivity(intent)
            }
        }
    }
}
