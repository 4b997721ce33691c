/*
 * Routes callbacks from several libraries to screens and view models through one class: a Facebook
 * Graph profile result, RxJava consumer values, an RxJava observable source that reads a process's
 * output, and a Firebase Messaging success listener. The constructor's target is the object acted
 * on, and caseId picks the branch inside accept. Each branch casts target, and usually the value,
 * to the type it expects, so a target that does not match its caseId fails with a
 * ClassCastException. The other three callbacks ignore caseId and cast target to one fixed type
 * each. Between calls, no state is kept apart from the local buffer inside one subscribe loop.
 */
package unnamed


import io.reactivex.rxjava3.functions.Consumer

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evneren.star4d.R
import com.evneren.star4d.module.authenticate.model.SocialRegisterModel
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.bet.model.BetTwoModel
import com.evneren.star4d.module.main.ui.activity.ContactUsActivity
import com.evneren.star4d.module.main.ui.activity.MaintenanceActivity
import com.evneren.star4d.module.rebate.ui.activity.AddCommissionPlanActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.body.ChangeAffiliateGroupParam
import com.evneren.star4d.server.body.ReBuyCancelBetParam
import com.evneren.star4d.server.response.MinMaxAmount
import com.evneren.star4d.server.response.SideCommRate
import com.facebook.GraphRequest
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import kotlin.text.Charsets
import com.facebook.GraphResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.lang.Process
import com.google.firebase.messaging.TopicsSubscriber

/**
 * caseId is read only by accept. onCompleted, subscribe and onSuccess cast target to
 * LoginFragment, Process and FirebaseMessaging respectively, whatever caseId is.
 */
class CallbackHandler(val target: Any, val caseId: Int) : Consumer<Any?>, ObservableOnSubscribe<Any?>, OnSuccessListener<Any?>, GraphRequest.GraphJSONObjectCallback {
    /**
     * When both id and name are non-empty, the profile goes on to socialMediaRegister and the
     * method returns without firing accountSetup. A null object, an empty id or an empty name
     * fires accountSetup instead.
     */
    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        val loginFragment = target as LoginFragment
        val accountSetupEvent = loginFragment.accountSetup
        try {
            if (jsonObject != null) {
                val id = jsonObject.getString("id")
                if (id != null && id.length != 0) {
                    val name = jsonObject.getString("name")
                    if (name != null && name.length != 0) {
                        val facebookId = jsonObject.getString("id")
                        // The model carries the id, an empty second field, the name and the
                        // provider label "facebook".
                        loginFragment.socialMediaRegister.onNext(SocialRegisterModel(jsonObject.getString("id"), "", jsonObject.getString("name"), "facebook"))
                        return
                    }
                }
            }
            accountSetupEvent.onNext(Unit)
        } catch (jsonException: JSONException) {
            loginFragment.showError(loginFragment.getString(R.string.unexpected_error))
            accountSetupEvent.onNext(Unit)
        }
    }

    /**
     * Runs the branch chosen by caseId. o is the emitted value, which branches that only trigger
     * an action ignore. Ids not listed, including 9, 21 and 23, reach the else branch, which
     * expects a ProfileViewModel.
     */
    override fun accept(o: Any?) {
        val i = caseId
        val context: Any = target
        when (i) {
            0 -> {
                val changeHandler = context as ChangeHandler
                val validateEntity = o as Boolean
                val validateResult = changeHandler.nameValidation
                // Forwards the emitted Boolean and the required-holder-name message to
                // nameValidation through Logger.setValidation.
                Logger.setValidation(R.string.bank_holder_name_is_required, validateEntity, null, 2, validateResult)
            }
            1 -> {
                val addCommissionPlanActivity = context as AddCommissionPlanActivity
                val sideCommRate = o as SideCommRate
                val data = addCommissionPlanActivity.adapterData.getValue()
                // Replaces the item at the adapter's selected position with the emitted rate and
                // redraws only that row. For example, selectedPosition 3 swaps items[3]. Nothing
                // happens when the adapter data or the selection is null.
                if (data != null) {
                    val index = data.selectedPosition
                    if (index != null) {
                        val p = index.toInt()
                        data.items[p] = sideCommRate
                        data.notifyItemChanged(p)
                    }
                }
            }
            2 -> {
                val signupViewModel = context as SignupViewModel
                val currencyObj = signupViewModel.preferenceStore.getCurrency()
                // The stored currency is pushed, when present, before fetchData runs.
                currencyObj?.let {
                    signupViewModel.currencyEvent.onNext(currencyObj)
                }
                signupViewModel.fetchData()
            }
            3 -> {
                val baseActivity = context as BaseActivity
                val message = o as String?
                if (message != null && message.length != 0) {
                    baseActivity.runOnUiThread(ShowToastTask(0, baseActivity, message))
                }
            }
            4 -> {
                val betOneViewModel = context as BetOneViewModel
                betOneViewModel.appendDigit("5")
            }
            5 -> {
                val betThreeViewModel = context as BetThreeViewModel
                betThreeViewModel.setProcessing(false)
            }
            6 -> {
                val betTwoBinding = context as BetTwoBinding
                val booleanValue = o as Boolean
                // The switch and the card's active state follow the same emitted flag.
                betTwoBinding.absSwitchButton.isChecked = booleanValue
                ViewUtils2.setActive(betTwoBinding.absCardView, booleanValue)
            }
            7 -> {
                val betTwoViewModel = context as BetTwoViewModel
                // The steps run in this order: show loading, request the lottery pool list under a
                // fresh session key, refresh bet-two data, then build the rows. The same key goes
                // to both createService and request.
                betTwoViewModel.loadingState.onNext(LoadingState.LOADING)
                val sessionKey = BaseViewModel.generateRandomId()
                betTwoViewModel.request(ApiClient.createService(BetApi::class.java, sessionKey, 60L).fetchLotteryPoolList(), { SuccessCallback(betTwoViewModel, 0)(it) }, ErrorCallback(betTwoViewModel, 0), false, sessionKey)
                betTwoViewModel.fetchBetTwo(true)
                val betTwoList = ArrayList<BetTwoModel?>()
                val selectedText = betTwoViewModel.bet_string
                val sequence = selectedText.getValue() as CharSequence?
                if (sequence != null && sequence.length != 0) {
                    betTwoViewModel.subscribe(selectedText, EmptyCallback(1, betTwoList, betTwoViewModel))
                } else {
                    betTwoViewModel.subscribe(Observable.just(Unit), EmptyCallback(2, betTwoList, betTwoViewModel))
                }
                // Emits the same list instance handed to EmptyCallback, so listeners get whatever
                // that callback has added by this point.
                betTwoViewModel.betTwoRowData.onNext(betTwoList)
            }
            8 -> {
                val resetViewModel = context as BlogViewModel
                resetViewModel.loadBlog()
            }
            10 -> {
                val orderViewHolder = context as OrderViewHolder
                orderViewHolder.root.findViewById<View>(R.id.detailLayout)!!.visibility = View.VISIBLE
            }
            11 -> {
                val bonusCommissionViewModel = context as BonusCommissionViewModel
                bonusCommissionViewModel.endDateEvent.onNext("")
            }
            12 -> {
                // A one-slot array holding groupLoading becomes the list checked by
                // Logger.allReady, and the change request is sent only when that check returns
                // true. The mapped group observation above is set up whatever the outcome.
                val subjects = arrayOfNulls<ValueSubject<*>>(1)
                val affiliateViewModel = context as AffiliateViewModel
                val group = affiliateViewModel.affiliateGroupData
                affiliateViewModel.observe(group.map(GroupDataMapper.INSTANCE), ViewModelConsumer(affiliateViewModel, 8))
                subjects[0] = affiliateViewModel.groupLoading
                if (Logger.allReady(ArrayUtils2.listOfMutable(*subjects))) {
                    affiliateViewModel.loadingState.onNext(LoadingState.DISPLAY_LOADING)
                    val affiliateModel = affiliateViewModel.groupSelection.getValue()
                    val userId = affiliateModel?.encodedUserId
                    val masterData = group.getValue()
                    // groupIdValue stays null when the group data or its id is missing, and userId
                    // is null without a selection. Either can reach the request body as null.
                    var groupIdValue: Int? = null
                    if (masterData != null) {
                        val groupId = masterData.id
                        if (groupId != null) {
                            groupIdValue = groupId.toInt()
                        }
                    }
                    val changeAffiliateGroupParam = ChangeAffiliateGroupParam(userId, groupIdValue)
                    val sessionKey2 = BaseViewModel.generateRandomId()
                    affiliateViewModel.request(ApiClient.createService(AffiliateApi::class.java, sessionKey2, 60L).changeAffiliateGroup(changeAffiliateGroupParam), AffiliateResultHandler(affiliateViewModel, 1), ErrorHandler(affiliateViewModel, 3), true, sessionKey2)
                }
            }
            13 -> {
                val languageViewModel = context as LanguageViewModel
                val masterDataCover = languageViewModel.preferenceStore.getMasterData()
                // Null entries are removed and the rest are copied into a new ArrayList before
                // emitting. Nothing is emitted when the master data or its language list is null.
                masterDataCover?.let {
                    val languageList = masterDataCover.language
                    languageList?.let {
                        languageViewModel.screenList.onNext(ArrayList(languageList.filterNotNull()))
                    }
                }
            }
            14 -> {
                val contactUsActivity = context as ContactUsActivity
                val phoneNumber = o as String
                // ACTION_DIAL opens the dialer with the number filled in instead of placing the
                // call. For example, 12345 becomes tel:12345.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phoneNumber")
                contactUsActivity.startActivity(intent)
            }
            15 -> {
                val customAppNameViewModel = context as CustomAppNameViewModel
                val pair = o as Pair<*, *>
                val eventType = pair.first as String?
                val data2 = pair.second as Intent?
                if (eventType == "CHANGE_CUSTOM_ICON") {
                    val number = customAppNameViewModel.progress.getValue() as Int?
                    if (number != null) {
                        val i4 = number.toInt()
                        customAppNameViewModel.repository.preferences.put(i4, "APP_CUSTOM_NAME_AND_ICON")
                        customAppNameViewModel.selectedIndex.onNext(i4)
                    }
                }
            }
            16 -> {
                val dailyCheckInViewModel = context as DailyCheckInViewModel
                dailyCheckInViewModel.checkInEvent.onNext(Unit)
            }
            17 -> {
                val depositBinding = context as DepositBinding
                val text = o as String
                // The remove-file image is visible only while the emitted text is non-empty.
                ViewUtils2.setVisible(depositBinding.removeFileImageView, text.length > 0, false)
            }
            18 -> {
                val depositActivity = context as DepositActivity
                val minMaxAmount = o as MinMaxAmount
                // The min and max values fill the placeholders of minimum_amount_with_value.
                depositActivity.binding.minAmountTextView.text = depositActivity.getString(R.string.minimum_amount_with_value, minMaxAmount.min, minMaxAmount.max)
            }
            19 -> {
                val depositViewModel2 = context as DepositViewModel2
                depositViewModel2.loadBanks()
            }
            20 -> {
                val emailViewModel = context as EmailViewModel
                emailViewModel.emailText.onNext((o as CharSequence).toString())
            }
            22 -> {
                val profileBinding = context as ProfileBinding
                val phoneNumber = o as String
                profileBinding.usernameTextView.text = phoneNumber
            }
            24 -> {
                val maintenanceActivity = context as MaintenanceActivity
                val unitObj = o as Unit
                val intent2 = Intent(
                    maintenanceActivity.activityContext(),
                    CustomSplashScreenActivity::class.java
                )
                // NEW_TASK combined with CLEAR_TASK removes the existing task's activities, so the
                // splash screen starts on an empty back stack.
                intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                maintenanceActivity.startActivity(intent2)
            }
            25 -> {
                val memberReportViewModel = context as MemberReportViewModel
                memberReportViewModel.searchDate.onNext((o as CharSequence).toString())
            }
            26 -> {
                val forgotViewModel = context as ForgotViewModel
                // Input is disabled before the reset request is made.
                forgotViewModel.inputEnabled.onNext(false)
                forgotViewModel.requestReset()
            }
            27 -> {
                val orderDetailActivity = context as OrderDetailActivity
                val booleanValue2 = o as Boolean
                orderDetailActivity.shareVisible.onNext(booleanValue2)
                // invalidateOptionsMenu makes the system rebuild the menu, where the new share
                // visibility can apply.
                orderDetailActivity.invalidateOptionsMenu()
            }
            28 -> {
                val orderDetailViewModel = context as RebuyViewModel
                orderDetailViewModel.loadingState.onNext(LoadingState.DISPLAY_LOADING)
                // The bet id comes from the current order data, or is null when there is none.
                val reBuyCancelBetParam = ReBuyCancelBetParam(null)
                val historyData = orderDetailViewModel.orderData.getValue()
                reBuyCancelBetParam.setId(historyData?.id)
                val sessionKey3 = BaseViewModel.generateRandomId()
                orderDetailViewModel.request(ApiClient.createService(BetApi::class.java, sessionKey3, 60L).cancelBet(reBuyCancelBetParam), SuccessHandler(orderDetailViewModel, 2), ErrorHandler(orderDetailViewModel, 3), true, sessionKey3)
            }
            else -> {
                val profileViewModel = context as ProfileViewModel
                profileViewModel.loadProfile()
            }
        }
    }

    // Polls the stream and emits every newline-terminated chunk as a UTF-8 string
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // available() does not block, so the loop keeps checking for new bytes until the emitter
        // is disposed.
        val connection = target as Process
        try {
            // Partial line buffer starts at 1024 bytes and grows when a longer line arrives.
            var bytes = ByteArray(1024)
            // bytesRead counts the bytes of the current unfinished line held at the start of
            // bytes.
            var bytesRead = 0
            while (!emitter.isDisposed()) {
                val availableLength = connection.inputStream!!.available()
                if (availableLength > 0) {
                    val bytesRead2 = ByteArray(availableLength)
                    connection.inputStream!!.read(bytesRead2)
                    var index = 0
                    while (index < bytesRead2.size) {
                        val byte2 = bytesRead2[index]
                        // A newline emits the buffered bytes without the newline and resets the
                        // count. For example, input "ab\ncd" emits "ab" and leaves "cd" waiting
                        // for the next newline, and a bare newline emits an empty string.
                        if (byte2.toInt() == '\n'.code) {
                            val bytes2 = ByteArray(bytesRead)
                            System.arraycopy(bytes, 0, bytes2, 0, bytesRead)
                            emitter.onNext(String(bytes2, Charsets.UTF_8))
                            bytesRead = 0
                        } else {
                            // Doubling happens just before a write that would overflow. A
                            // 1500-byte line therefore grows the buffer once, from 1024 to 2048
                            // bytes.
                            if (bytesRead == bytes.size) {
                                bytes = bytes.copyOf(bytes.size * 2)
                            }
                            bytes[bytesRead] = byte2
                            bytesRead++
                        }
                        index++
                    }
                }
            }
        } catch (exception: IOException) {
            emitter.onError(exception)
        }
    }

    /**
     * A sync is scheduled with zero delay only when the enabled check passes, the store's peek is
     * non-null and no sync is already scheduled.
     */
    override fun onSuccess(o: Any?) {
        val messaging = target as FirebaseMessaging
        val task = o as TopicsSubscriber
        if (messaging.f.isEnabled() && task.store.peek() != null) {
            // Only the read of scheduled holds the subscriber's lock. The check and the
            // scheduleSync call happen outside it.
            val scheduled = synchronized(task) { task.scheduled }
            if (!scheduled) {
                task.scheduleSync(0L)
            }
        }
    }
}
