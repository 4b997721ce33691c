/*
 * Lets one object serve as several kinds of callback across screens. Each instance pairs a target
 * with an integer type, and accept casts the target to the class that type expects before acting
 * on it. The same instance can also label tabs from a list of categories, register the target as a
 * rollouts subscriber on a deferred component, or act as an Observable source that forwards slider
 * drags. Instances share no state. The caller must build each one with a target whose runtime
 * class fits the method or type branch that will run, or the cast throws ClassCastException.
 */
package unnamed

import android.content.Intent
import android.util.Log
import android.view.View

import com.evneren.star4d.R
import com.evneren.star4d.base.CustomAppNameAndIcon
import com.evneren.star4d.base.GenderData
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.common.data.AppsFlyerData
import com.evneren.star4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.star4d.module.main.ui.activity.ChangeLanguageActivity
import com.evneren.star4d.module.rebate.ui.activity.AddCommissionPlanActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.star4d.server.body.AddDepositParams
import com.evneren.star4d.server.body.CheckInAttendanceParam
import com.evneren.star4d.server.response.Category
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.slider.Slider
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.star4d.server.response.RoundData
import com.evneren.star4d.server.response.Language

// Shared callback for several screens; `type` selects which action runs on `target`.
class MultiActionCallback(
    val target: Any,
    val type: Int,
) : Consumer<Any?>, TabLayoutMediator.TabConfigurationStrategy, DeferredValue.DeferredRegistrar, ObservableOnSubscribe<Any?> {
    /**
     * Used with TabLayoutMediator, where the target must be the list of categories behind the
     * pager. The tab at position gets that category's label, and a null entry leaves the tab text
     * null.
     */
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.text = (target as ArrayList<Category?>).get(position)?.label
    }

    /**
     * Chooses the branch by type alone. Only branches 0, 1, 2, 3, 5, 11 and 19 and the fallback
     * read action, and each casts it to the type it expects, so an emission of the wrong type
     * throws.
     */
    override fun accept(action: Any?) {
        when (type) {
            0 -> {
                (target as ChangeHandler).apply {
                    // Action must be a Boolean holding the check result; it goes to
                    // Logger.updateValidation with the bank-name required message and this
                    // handler's bankNameError.
                    Logger.updateValidation(
                        R.string.bank_name_is_required,
                        action as Boolean,
                        null,
                        2,
                        bankNameError,
                    )
                }
            }
            1 -> {
                (target as AddCommissionPlanActivity).apply {
                    // Action is the row index to mark as selected; nothing happens while the
                    // adapter holder is empty.
                    adapter.value?.setSelectedPosition(action as Int)
                }
            }
            // A null action is ignored; otherwise the Int is handed to a UiMessageTask, and
            // runOnUiThread lets this branch be called from any thread.
            2 -> {
                (target as BaseActivity).let { activity ->
                    (action as Int?)?.let { activity.runOnUiThread(UiMessageTask(activity, it)) }
                }
            }
            3 -> {
                (target as BetOneConfirmationActivity).apply {
                    // Action replaces the adapter's items with the emitted list of rounds; the
                    // cast does not check element types.
                    adapter.value?.updateItems(action as ArrayList<RoundData>)
                }
            }
            4 -> {
                (target as ConfirmViewModel).quickStakeType.emit("D")
            }
            // Action is the Int passed to addNumberItem; a null action throws on the cast.
            5 -> {
                (target as BetTwoActivity).addNumberItem((action as Int))
            }
            6 -> {
                (target as BetTwoViewModel).onTabRefresh.emit(Unit)
            }
            // The !! means the order row's layout must contain ivCountShow, or this throws.
            8 -> {
                (target as OrderViewHolder).root.findViewById<View>(R.id.ivCountShow)!!.visibility = View.VISIBLE
            }
            9 -> {
                (target as BonusCommissionViewModel).apply {
                    // isRefresh is emitted before the fetch so the fetch that follows already sees
                    // the refresh flag.
                    isRefresh.emit(true)
                    fetchBonusCommissions()
                }
            }
            10 -> {
                (target as AffiliateViewModel).apply {
                    // Builds one spinner entry per popular item, keeping only its name; a null
                    // item gives an entry with a null name. Without popular data the spinner gets
                    // an empty list. For example, three popular entries give a three-entry
                    // affiliate-group spinner.
                    val spinnerModelListDataList = ArrayList<SpinnerModelListData?>()
                    val data = popularList.value?.data ?: arrayListOf()
                    for (modelListData in data) {
                        val spinner = SpinnerModelListData(modelListData?.name)
                        spinnerModelListDataList.add(spinner)
                    }
                    spinnerData.emit(
                        SpinnerModel(
                            R.string.affiliate_group,
                            PoolCategory.AFFILIATE_GROUP,
                            spinnerModelListDataList
                        )
                    )
                }
            }
            11 -> {
                (target as ChangeLanguageActivity).apply {
                    // Action replaces the adapter's items with the emitted list of languages; the
                    // cast does not check element types.
                    adapter.value?.updateItems(action as ArrayList<Language>)
                }
            }
            12 -> {
                (target as CustomAppNameViewModel).apply {
                    // Emits a fixed list of four name-and-icon pairs in this order, independent of
                    // action and of any stored state.
                    customAppAndIconList.emit(ArrayList<CustomAppNameAndIcon>().apply {
                        add(
                            CustomAppNameAndIcon(
                                R.string.app_name_release,
                                R.drawable.ic_avatar_logo
                            )
                        )
                        add(
                            CustomAppNameAndIcon(
                                R.string.custom_gmail_app_name,
                                R.drawable.ic_gmail_48dp
                            )
                        )
                        add(
                            CustomAppNameAndIcon(
                                R.string.custom_camera_app_name,
                                R.drawable.ic_camera_48dp
                            )
                        )
                        add(
                            CustomAppNameAndIcon(
                                R.string.custom_candy_crush_app_name,
                                R.drawable.ic_game_48dp
                            )
                        )
                    })
                }
            }
            13 -> {
                (target as DailyCheckInViewModel).apply {
                    val userAttendanceGifts = historyResult?.userAttendanceGifts
                    // A gift waiting on a deposit only shows a message with its deposit amount, or
                    // empty text when the amount is null, and makes no request. Any other status,
                    // including a missing gift, goes on to the check-in call.
                    if (userAttendanceGifts?.status == "pending_deposit")
                        showMessage.emit(
                            userAttendanceGifts?.deposit?.toString() ?: ""
                        )
                    else {
                        // Loading is shown before the request. The same request tag is given to
                        // ApiClient.create and to execute, and results go to MultiCallback type 1
                        // or ErrorResponseHandler type 2 on this view model.
                        loadingState.emit(LoadingState.DISPLAY_LOADING)
                        val appID = BaseViewModel.generateRequestTag()
                        // A missing gift id is sent as a null id in CheckInAttendanceParam.
                        val id =
                            historyResult?.userAttendanceGifts?.id?.toString()
                        val paramsX = CheckInAttendanceParam(id)
                        execute(
                            (ApiClient.create(DailyCheckInApi::class.java, appID, 60L) as DailyCheckInApi)
                                .checkInAttendance(paramsX),
                            MultiCallback(this, 1),
                            ErrorResponseHandler(this, 2),
                            true, appID
                        )
                    }
                }
            }
            // The picker is limited to image and PDF content types.
            14 -> {
                (target as DepositActivity).getContent.launch(arrayOf("image/*", "application/pdf"))
            }
            15 -> {
                (target as DepositViewModel2).apply {
                    // The amount validator is hooked up before amountError is checked. No request
                    // is sent unless isAllValid accepts amountError.
                    observe(amount.map(AmountRules.VALIDATOR), AmountValidationCallback(this, 15))

                    if (ValidationUtils.isAllValid(listOf(amountError))) {
                        // A true isFromLocal sends a deposit with bank id and receipt; false or
                        // null takes the gateway branch.
                        if (isFromLocal.value == true) {
                            loadingState.emit(LoadingState.DISPLAY_LOADING)
                            val params = AddDepositParams()
                            params.setBankId(selectedBank.value?.id)
                            params.setAmount(amount.value)
                            params.setReceipt(receiptImg.value)
                            // The signature is built from the bank id, falling back to an
                            // empty id when no bank is selected.
                            params.setSignature(referenceBuilder.build(selectedBank.value?.id ?: ""))

                            // Before the request, a deposit event is logged with currency,
                            // username, bank id, gateway code and amount. Because each value goes
                            // through toString, a missing currency or username is logged as the
                            // text "null" rather than dropped.
                            val sessionManager = eventTracker.sessionManager
                            val map = HashMap<String, String>()
                            map["star4d_currency"] = sessionManager.getCurrency()?.currency.toString()
                            map["star4d_username"] = sessionManager.getUserInfo()?.username.toString()
                            map["star4d_bank_id"] = params.getBankId().toString()
                            map["star4d_payment_gateway_code"] = params.getPaymentGatewayCode().toString()
                            map["star4d_amount"] = params.getAmount().toString()
                            eventTracker.logEvent(AppsFlyerData("deposit", map))
                            val appID = BaseViewModel.generateRequestTag()
                            // Success goes to DepositSuccessHandler together with the same params,
                            // and failures to ApiFailureConsumer type 4. The gateway path below
                            // reports its failures with type 2.
                            execute(
                                (ApiClient.create(PaymentApi::class.java, appID, 60L) as PaymentApi)
                                    .addDeposit(params),
                                DepositSuccessHandler(this, params),
                                ApiFailureConsumer(this, 4),
                                false, appID
                            )
                        } else {
                            loadingState.emit(LoadingState.DISPLAY_LOADING)
                            val params = AddDepositParams()
                            // A gateway deposit sends no bank id or receipt image; the
                            // signature comes from the gateway code, or stays null without a
                            // gateway.
                            params.setPaymentGatewayCode(paymentGateway.value?.gatewayCode)
                            params.setAmount(amount.value)
                            params.setSignature(paymentGateway.value?.gatewayCode?.let { referenceBuilder.build(it) })
                            params.setSignature(paymentGateway.value?.gatewayCode?.let { referenceBuilder.build(it) })

                            val appID = BaseViewModel.generateRequestTag()
                            // The gateway request gets its own fresh request tag, and its success
                            // is handled by GatewayResponseHandler type 3.
                            execute(
                                (ApiClient.create(PaymentApi::class.java, appID, 60L) as PaymentApi)
                                    .addPaymentGatewayDeposit(params),
                                GatewayResponseHandler(this, 3),
                                ApiFailureConsumer(this, 2),
                                false, appID
                            )
                        }
                    }
                }
            }
            16 -> {
                (target as EmailViewModel).apply {
                    val genderList = arrayListOf(
                        GenderData("m", R.string.male), GenderData("f", R.string.female)
                    )
                    // The list is emitted first because the gender lookups below read
                    // genderList.value.
                    this.genderList.emit(genderList)

                    // The date of birth is emitted only when the user response has one.
                    userResponse.value?.dob?.let {
                        dobTextData.emit(it)
                    }

                    // Maps the stored gender onto the list built above: "m" picks index 0, "f"
                    // picks index 1, and any other value, null included, also picks index 0.
                    val gender = userResponse.value?.gender
                    if (gender == "m") this.genderList.value?.get(0)?.let {
                        selectedGender.emit(it)
                    }
                    else if (gender == "f") this.genderList.value?.get(1)?.let {
                        selectedGender.emit(it)
                    }
                    else this.genderList.value?.get(0)?.let {
                        selectedGender.emit(it)
                    }
                    // With a user currency, every master-data entry whose currency equals it is
                    // emitted, so a duplicate emits twice and no match emits nothing. Without a
                    // user currency, the last master entry is chosen; for example, a list of A, B
                    // and C selects C.
                    if (!userResponse.value?.currency.isNullOrEmpty()) {
                        for (i in sessionManager.getMasterData()?.currencyList
                            ?: arrayListOf()) {
                            if (userResponse.value?.currency.equals(i?.currency)) {
                                i?.let {
                                    selectedCurrency.emit(it)
                                }
                            }
                        }
                    } else {
                        sessionManager.getMasterData()?.currencyList?.let {
                            it.lastOrNull()?.let {
                                selectedCurrency.emit(it)
                            }
                        }
                    }
                }
            }
            17 -> {
                (target as BankRemoveFragment).apply {
                    // A null retryButton means nothing is shown.
                    retryButton?.visibility = View.VISIBLE
                }
            }
            18 -> {
                (target as HomeFragment).apply {
                    val context = safeContext()
                    // The same safe context builds the intent and starts HistoryActivity, with the
                    // OPEN_TYPE extra set to HISTORY_ORDER.
                    val intent = Intent(context, HistoryActivity::class.java)
                    intent.putExtra("OPEN_TYPE", "HISTORY_ORDER")
                    context.startActivity(intent)
                }
            }
            19 -> {
                (target as LoginFragment).apply {
                    // Action must be a non-null String. It is wrapped in a StringInputTask and
                    // launched on the scope that ScopeProvider gives for this fragment.
                    val value = action as String
                    CoroutineLauncher.launch(ScopeProvider.scopeOf(this), null, StringInputTask(this, value, null), 3)
                }
            }
            20 -> {
                (target as DailyCheckInViewModel).apply {
                    // Acts only when the tab is not already JOIN_NOW, so repeated calls do not
                    // refresh the page again.
                    if (loginNavigation.value != MainTab.JOIN_NOW) {
                        loginNavigation.emit(MainTab.JOIN_NOW)
                        refreshPage()
                    }
                }
            }
            21 -> {
                (target as MemberReportViewModel).apply {
                    // Clears the data and both date bounds before raising isRefresh and fetching,
                    // so the report reloads with empty next and previous dates.
                    isClearData.emit(Unit)
                    nextDate.emit("")
                    previousDate.emit("")
                    isRefresh.emit(true)
                    fetchReport()
                }
            }
            22 -> {
                (target as ForgotViewModel).apply {
                    isRefresh.emit(true)
                    fetchData()
                }
            }
            23 -> {
                (target as PromotionViewModel).apply {
                    fetchPromotions()
                }
            }
            24 -> {
                (target as TurnoverReferralViewModel).apply {
                    // The user id is sent to the clipboard event only when a loaded user has one.
                    user.value?.userId?.let {
                        clipboard.emit(it)
                    }
                }
            }
            26 -> {
                (target as SettingViewModel).apply {
                    // Toggles the stored push setting by writing the opposite of the current value
                    // under IS_RECEIVE_PUSH_NOTIFICATION. The value is then read back, so
                    // isReceivePush shows what was stored; for example, stored true becomes false
                    // and false is emitted.
                    walletController.preferences.putBoolean(
                        !walletController.isReceivePushNotification(),
                        "IS_RECEIVE_PUSH_NOTIFICATION"
                    )
                    isReceivePush.emit(walletController.isReceivePushNotification())
                }
            }
            27 -> {
                (target as TurnoverReferralViewModel).apply {
                    // The referral link is sent to the clipboard event only when the cover data
                    // holds one.
                    referralCover.value?.referrerLink?.let {
                        clipboard.emit(it)
                    }
                }
            }
            28 -> {
                (target as WalletFragment).apply {
                    // Starts DepositActivity with no extras.
                    val intent = Intent(requireContext(), DepositActivity::class.java)
                    startActivity(intent)
                }
            }
            else -> {
                // Every type without its own branch, including 7 and 25, lands here. The target
                // must be an ErrorHandlerOwner6 and action a Pair whose first part is a code. Only
                // "ADD_BANK" is handled; other codes do nothing, and the Intent part is never
                // read.
                val owner = target as ErrorHandlerOwner6
                val code = (action as Pair<String, Intent?>).first
                if (code == "ADD_BANK") {
                    owner.handleAddBank()
                }
            }
        }
    }

    /**
     * The target must be a RolloutsSubscriber and the deferred component must yield a
     * RolloutsClient, or the casts throw.
     */
    override fun register(kd: DeferredComponent) {
        (target as RolloutsSubscriber).run {
            (kd.get() as RolloutsClient).registerSubscriber(this)
            // The debug line is written only when the FirebaseCrashlytics tag is loggable at
            // DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    /**
     * Used as the source of an Observable when target is a slider: emits each value the user
     * drags it to, until the subscription ends.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val slider = target as Slider
        // Only changes made by the user are emitted; values set from code are skipped.
        val listener = Slider.OnChangeListener { _, value, fromUser -> if (fromUser) emitter.onNext(value) }
        slider.addOnChangeListener(listener)
        // Removing the listener on cancel keeps the slider from holding the emitter after the
        // subscription is disposed.
        emitter.setCancellable { slider.removeOnChangeListener(listener) }
    }
}
