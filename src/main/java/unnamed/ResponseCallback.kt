/*
 * Applies the result of a finished request or UI event to the screen state of an owner object,
 * using a case number to choose the branch. Both the owner and the argument p1 are cast without
 * checks to the types that the case expects, so pairing a case number with the wrong owner or
 * payload throws ClassCastException. Most branches copy response fields into LiveData or subject
 * fields, save the wallet balance to the preference store, or send errors to handleError. Case 7
 * returns the result of calling the owner as a function, and every other case returns Unit.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.star4d.server.body.SideCommPlan
import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.server.response.JsonAddCommPlanMasterData
import com.evneren.star4d.server.response.JsonDepositMasterData
import com.evneren.star4d.server.response.JsonDrawerNavData
import com.evneren.star4d.server.response.JsonHome
import com.evneren.star4d.server.response.JsonWalletBalance
import java.util.Calendar
import unnamed.AmountFormatter.formatDate

/**
 * The caseIndex is fixed at construction and picks the single branch that every later invoke runs.
 */
class ResponseCallback(private val owner: Any?, private val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val self = owner as ScreenController

                val resp = p1 as JsonAddCommPlanMasterData

                resp.data?.let {
                    self.commPlanLiveData.value = it
                }

                resp.data?.conditionData?.let {
                    self.conditionLiveData.value = it
                }


                // Each item gets a SideCommPlan built from its value and its defaultComm as a
                // Double, before the list is published at the sideCommRates step, so observers
                // receive items that are already filled in.
                resp.data?.data?.forEach { item ->
                    item?.run {
                        sideCommPlan = SideCommPlan(
                            value,
                            defaultComm?.toDouble()
                        )
                    }
                }

                self.loadingState.value = LoadingState.SUCCESS

                resp.data?.data?.let { self.sideCommRates.value = it }

                // refresh runs only after all fields of this case are set.
                self.refresh()
            }
            1 -> {
                val self = owner as BetThreeViewModel

                val err = p1 as ErrorInfo
                self.handleError(err, true)
            }
            2 -> {
                val self = owner as BetTwoActivity

                p1 as View
                // This flips the current Boolean, so enabledSubject must already hold a value.
                self.enabledSubject.value!!.not().let { self.enabledSubject.value = it }
            }
            3 -> {
                val self = owner as DepositViewModel2

                val res = p1 as JsonDepositMasterData
                res.data?.let { data ->
                    data.banks?.let { self.bankList.value = ArrayList(it.filterNotNull()) }
                    data.paymentGatewayList?.let { self.paymentGatewayList.value = ArrayList(it.filterNotNull()) }
                    data.filterMinMax?.let { self.filterMinMax.value = it }
                    data.depositSettings?.let { self.depositSettings.value = it }

                    // Check if bank/gateway methods are allowed
                    // Default to true if settings not yet available
                    val allowBank = data.allowBankTransfer != false && (data.banks?.isNotEmpty() == true)
                    val allowGateway = data.allowPaymentGateway != false && (data.paymentGatewayList?.isNotEmpty() == true)

                    self.hasBankMethod.value = allowBank
                    self.hasGatewayMethod.value = allowGateway

                    // Select bank mode if Gateway is not available
                    if (!allowGateway) {
                        self.isBankMode.value = true
                    }

                    // Set no method available flag
                    self.isNoMethod.value = !allowBank && !allowGateway

                    // updateTabInfo runs only when data is present, but updateMinMax below runs
                    // even when data is null.
                    self.updateTabInfo()
                }
                self.updateMinMax()
            }
            4 -> {
                val controller = owner as HomeViewModel
 
                val data = p1 as JsonDrawerNavData
 
                data.data?.let { drawerData ->
                    drawerData.drawerNavList?.products?.let { productList ->
                        controller.productList.value = productList
                    }
                }
 
                // The other links are serialized to JSON and stored under the key "OTHER_URL"; put
                // takes the value first and the key second.
                data.data?.let { drawerData ->
                    drawerData.drawerNavList?.others?.let { otherList ->
                        controller.preferenceStore.preferences.put(
                            JsonCodec.getInstance().toJson(otherList), "OTHER_URL"
                        )
                    }
                }
 
                // One tag is shared by the service creation and the request call.
                val reqTag = BaseViewModel.requestTag()
                val cover = controller.homeCover
                val sr = controller.preferenceStore
 
                // The home request starts after the drawer data has been stored; a successful
                // JsonHome goes to onHomeResult.
                controller.request(
                    ApiClient.createService(HomeService::class.java, reqTag, 60L).home(),
                    { home: JsonHome -> controller.onHomeResult(home) },
                    MultiCallback(controller, 2),
                    false,
                    reqTag
                )
 
                // The package selection is shown only when all three checks pass. A missing token,
                // a claimed check-in or a set selectPackageFlag each block it.
                val hasToken = sr.getUserInfo()?.accessToken?.isNotEmpty() == true
                val notClaimed = cover.value?.isDailyCheckinClaimed != true
                val shouldShowPackage = sr.getUserInfo()?.selectPackageFlag != true
 
                if (hasToken && notClaimed && shouldShowPackage) {
                    controller.showPackageSelection()
                }
 
                // Announcement handling is skipped for a null or empty list.
                cover.value?.announcements?.takeIf { it.isNotEmpty() }?.let { list ->
                    val dtLast = sr.preferences.get("", "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT") as String
                    val dtToday = formatDate(Calendar.getInstance().time, "dd-MMM-yyyy")
                    // On a new day the date differs, and the second branch stores today, resets
                    // the shown flag and publishes. Later the same day, the list is published
                    // again as long as the shown flag is still false. If the flag is true, nothing
                    // happens.
                    if (dtLast == dtToday && !(sr.preferences.get(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT") as Boolean)) {
                        sr.preferences.put(formatDate(Calendar.getInstance().time, "dd-MMM-yyyy"), "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT")
                        sr.preferences.put(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
                        controller.announcementSubject.publish(list)
                    } else if (dtLast != dtToday) {
                        sr.preferences.put(formatDate(Calendar.getInstance().time, "dd-MMM-yyyy"), "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT")
                        sr.preferences.put(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
                        controller.announcementSubject.publish(list)
                    }
                }
            }
            5 -> {
                val controller = owner as DailyCheckInViewModel
 
                val data = p1 as JsonWalletBalance
 
                val pref = controller.preferenceStore
                // If getUserInfo returns null, also still runs and writes null back to userInfo.
                pref.getUserInfo()?.apply {
                    balance = data.data?.balance
                }.also { pref.userInfo = it }
 
                val balanceText = pref.getUserInfo()?.balance?.let {
                    pref.currency?.currency.formatAmount(14, it)
                }
                // A missing user, balance or formatted text shows "0.00".
                controller.balanceText.value = if (balanceText.isNullOrEmpty()) "0.00" else balanceText
            }
            6 -> {
                val owner = owner as SupportViewModel

                val e = p1 as ErrorInfo
                // Field errors are shown only when handleError returns true, and each form field
                // gets the server message with the matching name.
                if (owner.handleError(e, true)) {
                    e.error?.let { error ->
                        BaseViewModel.showFieldError(owner.nameText, error.name)
                        BaseViewModel.showFieldError(owner.mobileText, error.mobile)
                        BaseViewModel.showFieldError(owner.passwordText, error.password)
                        BaseViewModel.showFieldError(owner.confirmPasswordText, error.confirmPassword)
                        BaseViewModel.showFieldError(owner.refCodeText, error.refCode)
                        BaseViewModel.showFieldError(owner.otpText, error.otp)
                    }
                }
            }
            7 -> {
                // This is the only case whose own result is returned instead of Unit.
                val b = owner as () -> Any?
                return b()
            }
            8 -> {
                val owner = owner as SettingViewModel

                val e = p1 as ErrorInfo
                owner.handleError(e, true)
            }
            9 -> {
                val _owner = owner as ApiHandler

                val _resp = p1 as JsonWalletBalance
                val pref = _owner.preferenceStore
                val isEmpty = _owner.isEmptyTransactions
                val isBalanceHidden = _owner.isBalanceHidden

                pref.getUserInfo()?.apply {
                    balance = _resp.data?.balance
                }.also { pref.userInfo = it }

                // A null hidden flag counts as shown, so balanceHidden becomes false.
                _owner.balanceHidden.value = isBalanceHidden.value == true


                if (isBalanceHidden.value == true) {
                    _owner.balanceText.value =
                        _owner.preferenceStore.currency?.currency + " *****"
                } else {
                    _owner.balanceText.value =
                        _owner.preferenceStore.getUserInfo()?.balance?.let {
                            _owner.preferenceStore.currency?.currency
                                .formatAmount(14, it)
                        }.toString()
                }

                // The formatted balance is published under "WALLET_BALANCE" with the extra
                // "STRING", whether or not the balance is hidden on screen.
                _owner.resultDispatcher.results.publish(Pair("WALLET_BALANCE", Intent().apply {
                    putExtra(
                        "STRING",
                        pref.getUserInfo()?.balance?.let {
                            pref.currency?.currency
                                .formatAmount(14, it)
                        })
                }))

                // The empty state is set only when the list is empty and the balance is hidden.
                // For example, a shown balance with an empty list gives isEmpty false, and
                // lastTransactions gets an empty ArrayList.
                if ((_resp.data?.lastTransactions?.isEmpty() == true) && isBalanceHidden.value == true) {
                    isEmpty.value = true
                } else {
                    _owner.loadingState.value = LoadingState.SUCCESS
                    isEmpty.value = false
                    _resp.data?.lastTransactions?.let {
                        _owner.lastTransactions.value = ArrayList(it.filterNotNull())
                    }
                }
            }
            else -> {
                // This branch runs for every other case number, negative ones included.
                val owner = owner as ErrorHandlerOwner6

                val resp = p1 as JsonWalletBalance

                // Loading is cleared first, before any balance work.
                owner.isLoading.value = false

                val pref = owner.preferenceStore

                pref.getUserInfo()?.apply {
                    balance = resp.data?.balance
                }.also { pref.userInfo = it }

                val balanceString = pref.getUserInfo()?.balance?.let {
                    pref.currency?.currency.formatAmount(14, it)
                }

                // balanceLiveData is updated only when a formatted string exists, but the result
                // below is published even when it is null.
                balanceString?.let { owner.balanceLiveData.value = it }

                owner.resultDispatcher.results.publish(Pair("WALLET_BALANCE", Intent().apply {
                    putExtra("STRING", balanceString)
                }))
            }
        }
        return Unit
    }
}
