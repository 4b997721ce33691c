package unnamed

import android.os.Bundle
import android.view.View
import com.evneren.star4d.R
import com.evneren.star4d.server.response.Announcements
import com.evneren.star4d.module.home.model.HomeMenuModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Home handlers chosen by kind: 16 hands a tapped menu entry to the view model, 15 shows the
 * latest announcement in the home page's announcement part.
 */
class ScreenSelectionConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            16 -> (target as HomeViewModel).onMenuClick(value as HomeMenuModel)
            else -> {
                val fragment = target as HomeFragment
                val announcement = (value as ArrayList<*>).firstOrNull { it is Announcements } as Announcements? ?: return
                val binding = fragment.binding as FragmentHomeBinding? ?: return
                binding.announcementLinearLayout.visibility = View.VISIBLE
                val page = AnnouncementFragment()
                page.arguments = Bundle().apply { putParcelable("OBJECT", announcement) }
                fragment.childFragmentManager.beginTransaction()
                    .replace(R.id.announcementContainerLayout, page)
                    .commitAllowingStateLoss()
            }
        }
    }
}
