/*
 * Handles view model request results as a function object. The constructor's owner is cast to a
 * type picked by caseId, and result is cast to the response or ErrorInfo that branch expects. Most
 * branches pass an ErrorInfo to the owner's handleError with true. Case 1 formats a checked order
 * amount, case 5 stores a commission plan and picks its default group, and case 7 finishes adding
 * a bank. A mismatch between caseId, owner type and result type fails with a ClassCastException.
 */
package unnamed

import com.evneren.star4d.server.response.AffiliateGroupData
import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.server.response.JsonCheckOrder
import com.evneren.star4d.server.response.JsonGetCommPlan
import com.evneren.star4d.server.response.RootResponse
import unnamed.ApiHandler
import unnamed.HomeViewModel

class ResultHandler(val owner: BaseViewModel, val caseId: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (caseId) {
            0 -> {
                val screenController = owner as ScreenController
                val errorInfo = result as ErrorInfo
                screenController.handleError(errorInfo, true)
            }
            1 -> {
                val betThreeViewModel = owner as BetThreeViewModel
                val jsonCheckOrder = result as JsonCheckOrder
                val formattedAmount = betThreeViewModel.formattedAmount
                var value: Any? = null
                val data = jsonCheckOrder.data
                if (data != null) {
                    val doubleAmount = data.doubleAmount
                    if (doubleAmount != null) {
                        // The stored currency code is passed to AmountFormatter.format along with
                        // 14 and the amount. It is null when no currency is stored.
                        val currency = betThreeViewModel.preferenceStore.getCurrency()?.currency
                        value = AmountFormatter.format(currency, 14, doubleAmount)
                    }
                }
                formattedAmount.onNext(value.toString())
            }
            2 -> {
                val depositViewModel2 = owner as DepositViewModel2
                val info = result as ErrorInfo
                depositViewModel2.handleError(info, true)
            }
            3 -> {
                val homeViewModel = owner as HomeViewModel
                val errorInfo = result as ErrorInfo
                homeViewModel.handleError(errorInfo, true)
            }
            4 -> {
                val homeViewModel2 = owner as HomeViewModel
                val errorInfo = result as ErrorInfo
                homeViewModel2.handleError(errorInfo, true)
            }
            5 -> {
                val viewModel = owner as TurnoverReferralViewModel
                val jsonGetCommPlan = result as JsonGetCommPlan
                // The plan is stored first and then read back from groupData, so null data leaves
                // the earlier plan in place, and the steps below run on that.
                jsonGetCommPlan.data?.let {
                    viewModel.groupData.onNext(it)
                }

                val groupData = viewModel.groupData.getValue()
                val affiliateGroupDataDefault = groupData?.affiliateGroupDatas
                // With a non-empty group list, the first group whose default is true becomes the
                // selection. For example, [A false, B true, C true] selects B, and nothing is
                // selected when no group is default. An empty or missing list emits the whole plan
                // to updateCommPlan instead.
                if (!affiliateGroupDataDefault.isNullOrEmpty()) {
                    val data = viewModel.groupData.getValue()?.affiliateGroupDatas
                    if (data != null) {
                        var affiliateGroupData: AffiliateGroupData? = null
                        for (item in data) {
                            val affiliateGroupData1 = item as AffiliateGroupData?
                            if (affiliateGroupData1?.default == true) {
                                affiliateGroupData = affiliateGroupData1
                                break
                            }
                        }
                        affiliateGroupData?.let { plan ->
                            viewModel.groupSelection.onNext(plan)
                        }
                    }
                } else {
                    viewModel.groupData.getValue()?.let { plan ->
                        viewModel.updateCommPlan.onNext(plan)
                    }
                }
            }
            6 -> {
                val errorInfo = result as ErrorInfo
                val context = owner as SettingViewModel
                context.handleError(errorInfo, true)
            }
            7 -> {
                val rootRes = result as RootResponse
                val successViewModel = owner as ApiHandler
                // Loading is marked as successful before the bank refresh and the success event.
                successViewModel.loadingState.onNext(LoadingState.SUCCESS)
                // The bank lists load again before the success event so listeners see new values.
                successViewModel.eventManager.post("ADD_BANK", null)
                successViewModel.successEvent.onNext(Unit)
            }
            8 -> {
                val errorInfo = result as ErrorInfo
                val context = owner as ApiHandler
                context.handleError(errorInfo, true)
            }
            else -> {
                val errorInfo = result as ErrorInfo
                val context = owner as ApiHandler
                context.handleError(errorInfo, true)
            }
        }
    }
}
