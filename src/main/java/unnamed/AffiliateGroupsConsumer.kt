/*
 * Any kind other than 0 falls through the when and does nothing; for kind 0, target and result
 * must have the cast types or a ClassCastException is thrown.
 */
package unnamed

import com.evneren.star4d.R
import com.evneren.star4d.server.response.JsonGetAffiliateGroup

/**
 * The answer of list-aff-group for the screen that [target] is; [kind] names the screen.
 * 0: the add-member form (SignupViewModel).
 */
class AffiliateGroupsConsumer(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as SignupViewModel
                val response = result as JsonGetAffiliateGroup
                // The loading ends before the list is checked, so it stops even when the empty
                // case below closes the screen.
                viewModel.loadingState.emit(LoadingState.SUCCESS)
                // Null entries are dropped first, so a list holding only nulls counts as empty
                // below.
                val groups = response.data?.filterNotNull()
                // With no group to offer the member cannot be added: the generic error is shown
                // and the screen asked to close.
                if (groups.isNullOrEmpty()) {
                    viewModel.errorMessageRes.emit(R.string.unexpected_error)
                    viewModel.finishEvent.emit(Unit)
                    return
                }
                viewModel.affiliateGroups.emit(ArrayList(groups))
            }
        }
    }
}
