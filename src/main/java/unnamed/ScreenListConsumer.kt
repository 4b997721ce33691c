package unnamed

import android.view.View
import com.evneren.star4d.module.home.model.HomeMenuModel
import io.reactivex.rxjava3.functions.Consumer

/** Shows the home page's menu; its part hides when there is nothing in it. */
class ScreenListConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        val fragment = target as HomeFragment
        val menu = value as ArrayList<HomeMenuModel>
        fragment.liveAdapter.replaceItems(menu)
        (fragment.binding as FragmentHomeBinding?)?.popularLinearLayout?.visibility = if (menu.isEmpty()) View.GONE else View.VISIBLE
    }
}
