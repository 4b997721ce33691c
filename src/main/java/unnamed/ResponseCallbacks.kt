/*
 * Turns a member-report page into MemberReportViewModel state: the member list, the loading flags,
 * the last-page flag and the next page number.
 */
package unnamed

import com.evneren.star4d.server.response.JsonGetDownline

/**
 * A successful answer for the view model that [target] is; [kind] names it.
 * 6: a page of the member report. The first page replaces the members, a later one is added; a
 * page at or past lastPage ends the paging.
 */
class ResponseCallbacks(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            6 -> {
                val viewModel = target as MemberReportViewModel
                val list = (result as JsonGetDownline).data?.referralUserList
                // A missing list gives no users, and null entries are dropped.
                val users = ArrayList(list?.userList?.filterNotNull() ?: emptyList())
                val page = viewModel.page.current() ?: 1
                // Page 2 with 10 members shown and 10 new ones gives 20; page 1 or below replaces
                // the list.
                val members = if (page <= 1) users else ArrayList((viewModel.firstLevelMembers.current() ?: arrayListOf()) + users)
                viewModel.firstLevelMembers.emit(members)
                viewModel.showLoading.emit(false)
                viewModel.loadingState.emit(if (members.isEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS)
                // Without a lastPage the current page counts as the last.
                val lastPage = list?.lastPage?.toInt() ?: page
                viewModel.isLastPage.emit(page >= lastPage)
                // The page moves on even at the last page.
                viewModel.page.emit(page + 1)
            }
        }
    }
}
