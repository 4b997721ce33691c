/*
 * Kind 16 forwards the menu entry to HomeViewModel.onMenuClick. Every other kind treats target as
 * HomeFragment and feeds the list into the announcement popup.
 */
package unnamed

import com.evneren.star4d.module.home.model.HomeMenuModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Home handlers chosen by kind: 16 hands a tapped menu entry to the view model, 15 shows the
 * announcements in their popup, a page each.
 */
class ScreenSelectionConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            16 -> (target as HomeViewModel).onMenuClick(value as HomeMenuModel)
            else -> {
                val fragment = target as HomeFragment
                // The popup's pages and numbered tabs are set by ActionDispatcher5 kind 15 once its views exist;
                // a popup still open takes the new list.
                val tag = AnnouncementDialogFragment::class.java.simpleName
                // The popup is found by its class-name tag, so an open one is reused instead of a
                // second one being shown.
                val popup = fragment.childFragmentManager.findFragmentByTag(tag) as AnnouncementDialogFragment?
                    ?: AnnouncementDialogFragment().also { it.showNow(fragment.childFragmentManager, tag) }
                val pages: ActionDispatcher5<Any?> = ActionDispatcher5(popup, 15)
                pages.accept(value)
            }
        }
    }
}
