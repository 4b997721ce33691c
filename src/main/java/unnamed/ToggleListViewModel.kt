/*
 * Holds the toggle, tab and paging state of a list screen. loadPage is the one place that emits
 * the page number on pageRequest for its subscribers.
 */
package unnamed

import android.app.Application

/**
 * A paged list with a switch over its tabs (ScreenActionHandler kind 6): turning the switch on
 * moves to the second tab, and either way the list loads again from its first page.
 */
open class ToggleListViewModel(application: Application) : BaseViewModel(application) {
    override fun getRequestTag(): String = "toggle_list"

    val toggleState = ValueSubject(false)

    /** The tab shown (0 the first). */
    val selectedTab = ValueSubject(0)

    /** The page the list asks for next. */
    val pageRequest = EventSubject<Int>()

    fun setTab(tab: Int) = selectedTab.emit(tab)

    /** From the first page when refresh is set (the last-page flag cleared), else the next page. */
    fun loadPage(refresh: Boolean) {
        if (refresh) {
            isRefreshing.emit(true)
            pageNumber.emit(1)
            isLastPage.emit(false)
        }
        // A refresh resets paging before this emit, so loadPage(true) sends 1 even if the list had
        // reached page 4. With no page number set yet, 1 is sent.
        pageRequest.emit(pageNumber.current() ?: 1)
    }
}
