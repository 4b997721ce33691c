/*
 * Acts as a one-argument callback where kind chooses a handler, and target is cast to the object
 * that handler works on. Most handlers react to a server or config response by posting events or
 * updating view-model state, then return Unit. Kind 4 instead returns a list of preference
 * migrations, and kind 5 returns the result of a lookup. Kind 3 and the fallback branch share one
 * paging flow: they advance the page counters, recompute canLoadMore and append the new rows.
 */
package unnamed


import android.content.Context
import android.view.View
import com.evneren.star4d.base.BaseApplication
import com.evneren.star4d.common.data.AppsFlyerData
import com.evneren.star4d.server.remote_config.RemoteConfigModel
import com.evneren.star4d.server.response.JsonBonusCommission
import com.evneren.star4d.server.response.JsonGetPackageInfo
import com.evneren.star4d.server.response.JsonHistory
import com.evneren.star4d.server.response.RootResponse
import androidx.datastore.preferences.SharedPreferencesMigration
import unnamed.BaseFragment as ActionFragment

class SuccessCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> {
                // The response is only cast and never read. Its arrival triggers two posts: first
                // a bus event with a null payload, then refreshEvent.
                val vm = target as CurrencyViewModel
                p0 as RootResponse
                vm.eventBus.post("REFRESH_REFERRAL_LIST", null)
                vm.refreshEvent.post(Unit)
                Unit
            }
            1 -> {
                // The config model is not read; its arrival alone posts to the relay.
                val productsRelay = target as EventSubject<Unit>
                p0 as RemoteConfigModel
                productsRelay.post(Unit)
                Unit
            }
            2 -> {
                val fragment = target as ActionFragment
                // The clicked View is only cast and is not used otherwise.
                p0 as View
                val refreshEvent = fragment.refreshEvent
                // The retry reloads once the remote config is loaded (at once when it already is).
                // BaseFragment is not generic: each screen creates its own view model.
                (fragment.requireActivity().application as BaseApplication).addListener(RelayCallback(refreshEvent, 2))
                Unit
            }
            3 -> {
                val vm = target as HistoryViewModel
                val res = p0 as JsonHistory
                // When isListValid returns false for the page's rows, nothing below runs and every
                // paging field keeps its value.
                val isMore = vm.isListValid(res.data?.history?.data)
                val tab = vm.orderType
                val pageCount = vm.lastPage
                val pageNo = vm.currentPage
                if (isMore) {
                    res.data?.history?.lastPage?.let {
                        pageCount.update(it.toInt())
                    }
                    // A null current page is left null and is not advanced.
                    pageNo.current()?.plus(1)?.let {
                        pageNo.update(it)
                    }
                    // Say lastPage is 5: moving currentPage from 4 to 5 sets canLoadMore true,
                    // while moving it from 5 to 6 sets it false. A null on either side counts as
                    // 0.
                    vm.canLoadMore.update((pageCount.current() ?: 0) >= (pageNo.current() ?: 0))
                    res.data?.history?.data?.let {
                        vm.appendList(it, vm.dataList, vm.dataListUpdate, vm.dataListEmpty)
                    }

                    // The event is logged only for the order tab. It is logged after the page was
                    // advanced, so the page-number entry holds the next page. Null values appear
                    // as the text "null".
                    if (tab.current() == "order") {
                        val tracker = vm.analytics
                        val session = tracker.session
                        tracker.logEvent(
                            AppsFlyerData(
                                "order_history",
                                hashMapOf("star4d_currency" to session.currentCurrency()?.currency.toString(),
                                    "star4d_username" to session.currentUser()?.username.toString(),
                                    "star4d_page_number" to pageNo.current().toString(),
                                    "star4d_order_type" to tab.current().toString(),
                                    "star4d_from_date" to vm.fromDate.current().toString(),
                                    "star4d_to_date" to vm.toDate.current().toString(),
                                    "star4d_order_history_data" to res.data?.history?.data.toString()),
                            ))
                    }
                }
                Unit
            }
            4 -> {
                val store = target as PreferenceStoreDelegate
                val context = p0 as Context
                val name = store.name
                // Always returns a one-element list with a single migration for this store's name:
                // the library's own, for all keys of the SharedPreferences file of that name.
                listOf(SharedPreferencesMigration(context, name))
            }
            // The integer, which may be null, is passed straight to the lookup, and its result
            // becomes this call's result.
            5 -> (target as ItemProvider.Lookup).get(p0 as Int?)
            6 -> {
                val vm = target as ProfileViewModel
                val response = p0 as JsonGetPackageInfo
                // packageInfo changes only when the rank list passes isListValid and data is
                // non-null; otherwise the previous value stays.
                if (vm.isListValid(response.data?.rankList)) {
                    response.data?.let {
                        vm.packageInfo.update(it)
                    }
                }
                Unit
            }
            else -> {
                // Every kind other than 0 to 6 lands here. It follows the same paging steps as
                // kind 3, but logs no analytics event.
                val vm = target as TurnoverBonusCommissionViewModel
                val res = p0 as JsonBonusCommission
                val isMore = vm.isListValid(res.data?.commissionRecords?.bonusCommissionList)
                val pageCount = vm.lastPage
                val pageNo = vm.currentPage
                if (isMore) {
                    res.data?.commissionRecords?.lastPage?.let {
                        pageCount.update(it.toInt())
                    }
                    pageNo.current()?.plus(1)?.let {
                        pageNo.update(it)
                    }
                    vm.canLoadMore.update((pageCount.current() ?: 0) >= (pageNo.current() ?: 0))
                    res.data?.commissionRecords?.bonusCommissionList?.let {
                        vm.appendList(it, vm.dataList, vm.dataListUpdate, vm.dataListEmpty)
                    }
                }
                Unit
            }
        }
}
