/*
 * A single RxJava Consumer that multiplexes many unrelated callbacks: caseId, fixed at
 * construction, picks one branch of the when, and that branch casts target to the type it expects.
 * The emitted item is also cast per branch, to an Int position, a Boolean flag, a String, a Pair
 * of key and Intent, or a model. Most branches push values into subjects held by the target view
 * model, or open a dialog or activity. A target or item of the wrong type fails with
 * ClassCastException at the cast, so every caller must pair each caseId with the matching target.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer


import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewActivity
import com.evneren.star4d.base.BaseWebViewModel
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.base.SpinnerOutputModel
import com.evneren.star4d.common.data.FCMMessage
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.common.model.Num
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.main.model.FontDisplaySizeModel
import com.evneren.star4d.module.wallet.model.HistoryDetailBottomModel
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.server.response.BetTwoData
import com.evneren.star4d.server.response.Currency
import com.evneren.star4d.server.response.HistoryData
import com.evneren.star4d.server.response.PaymentGateway
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Calendar
import kotlin.Pair
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.evneren.star4d.server.response.BonusCommission

/**
 * target is held as Any and cast only inside accept, so a wrong pairing shows up at the first
 * emission, not at construction.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val caseId: Int) : Consumer<Any?> {
    /**
     * Several branches ignore item (1, 4, 6, 7, 11, 17, 19, 28), so any value including null is
     * fine there; branches that cast item with a non-null cast throw on null.
     */
    override fun accept(item: Any?) {
        when (this.caseId) {
            0 -> {
                val currencyViewModel = this.target as SignupViewModel
                var spinnerModelList = ArrayList<SpinnerModelListData?>()
                // A missing list value becomes an empty list, so the spinner request is still
                // emitted, just with no entries.
                val getAffiliateGroupListData = currencyViewModel.affiliateGroups.value ?: ArrayList()
                // Groups are mapped one to one, so spinner position i matches group i; a null
                // group adds an entry with a null name rather than being skipped.
                for (getAffiliateGroupData in getAffiliateGroupListData) {
                    spinnerModelList.add(
                        SpinnerModelListData(getAffiliateGroupData?.name)
                    )
                }
                // The request is tagged with AFFILIATE_GROUP and the affiliate_group title, so
                // receivers can tell which selection list it carries.
                currencyViewModel.spinnerRelay.onNext(
                    SpinnerModel(
                        R.string.affiliate_group, PoolCategory.AFFILIATE_GROUP, spinnerModelList
                    )
                )
                return
            }
            1 -> {
                val dialogFragment = this.target as DialogFragment
                // dismissAllowingStateLoss is used because a plain dismiss after the host has
                // saved its state throws IllegalStateException.
                dialogFragment.dismissAllowingStateLoss()
                return
            }
            2 -> {
                val baseActivity = this.target as BaseActivity
                // item is a key and Intent pair; a dialog is shown only for key BO_STATUS_UPDATE
                // while the activity is in the foreground, and any other key is ignored.
                val pair = item as Pair<*, *>
                val str = pair.first as String?
                val intent = pair.second as Intent?
                if (baseActivity.isInForeground && str == "BO_STATUS_UPDATE") {
                    // A fresh subject is made for each emission; it receives the message only when
                    // the Intent carries an FCMMessage under OBJECT, and the reads below use safe
                    // calls on its value.
                    val messageSubject = LiveDataFactory.create<FCMMessage>()
                    if (intent != null) {
                        // API 33 added the typed getParcelableExtra overload; older levels use the
                        // untyped call plus a safe cast, so an extra of another type yields null
                        // instead of throwing.
                        val extra: Any? = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("OBJECT", FCMMessage::class.java)
                        } else {
                            intent.getParcelableExtra<Parcelable>("OBJECT") as? FCMMessage
                        }
                        val message = extra as? FCMMessage
                        if (message != null) {
                            messageSubject.onNext(message)
                        }
                    }
                    // The message type picks the colour; for example withdrawal_rejected gives the
                    // error colour, and an unknown or null type gives the primary text colour.
                    val str2 = (messageSubject.value as FCMMessage?)?.getType()
                    // Approved requests are shown in green, rejected ones in the error colour
                    val colorRes = if (str2 == "deposit_approved") {
                        R.color.color_green_03
                    } else if (str2 == "deposit_rejected") {
                        R.color.color_error_field_text_color
                    } else if (str2 == "withdrawal_approved") {
                        R.color.color_green_03
                    } else if (str2 == "withdrawal_rejected") {
                        R.color.color_error_field_text_color
                    } else {
                        R.color.color_text_primary
                    }
                    val str1 = (messageSubject.value as FCMMessage?)?.getTitle()
                    val str3 = (messageSubject.value as FCMMessage?)?.getBody()
                    val statusDialogFragment = StatusDialogFragment()
                    val bundle = Bundle()
                    // Title, body and colour resource travel as fragment arguments, so the dialog
                    // can rebuild its content if the fragment is recreated.
                    bundle.putString("STRING", str1)
                    bundle.putString("STRING2", str3)
                    bundle.putInt("INT", colorRes)
                    statusDialogFragment.arguments = bundle
                    val supportFragmentManager = baseActivity.supportFragmentManager
                    ViewUtils2.showDialogFragment(statusDialogFragment, supportFragmentManager)
                }
                return
            }
            3 -> {
                val baseDialogFragment = this.target as BaseDialogFragment
                val value = item as Int?
                if (!baseDialogFragment.requireActivity().isFinishing) {
                    baseDialogFragment.requireActivity().runOnUiThread(
                        UiTaskRunnable(
                            0, baseDialogFragment, value
                        )
                    )
                }
                return
            }
            4 -> {
                val betOneActivity = this.target as BetOneActivity
                val supportFragmentManager = betOneActivity.supportFragmentManager
                // Only the title, description and deposit button text are given; the fourth text
                // is empty and the final flag is true.
                val commonDialogModel = CommonDialogModel(
                    betOneActivity.getString(R.string.insufficient_balance),
                    betOneActivity.getString(R.string.balance_insufficient_description),
                    betOneActivity.getString(R.string.deposit),
                    "",
                    R.drawable.ic_insufficent_balance_gradient_24dp,
                    true
                )
                ViewUtils2.showCommonDialog(
                    supportFragmentManager, commonDialogModel, CommonDialogListener(betOneActivity, 2)
                )
            }
            5 -> {
                val betOneViewModel = this.target as BetOneConfirmationViewModel
                // item is the index to remove and must be within the list, or removeAt throws
                // IndexOutOfBoundsException.
                val it = item as Int
                val get = betOneViewModel.roundList
                val roundList = get.value
                if (roundList != null) {
                    // The list is changed in place, and the removed index is then sent through the
                    // result dispatcher under BET_ONE_REMOVE_NUMBER in an INT extra.
                    roundList.removeAt(it)
                    val resultDispatcher = betOneViewModel.resultDispatcher
                    val resultIntent = Intent()
                    resultIntent.putExtra("INT", it)
                    resultDispatcher.results.onNext(Pair("BET_ONE_REMOVE_NUMBER", resultIntent))
                    // Removing the last entry fires removeAllEvent instead of re-emitting; for
                    // example a list of size 1 with index 0 becomes empty and takes that path.
                    // Otherwise the same list instance is re-emitted and refresh is called.
                    if (roundList.isEmpty()) {
                        betOneViewModel.removeAllEvent.onNext(Unit)
                    } else {
                        get.onNext(roundList)
                        betOneViewModel.refresh()
                    }
                }
                return
            }
            6 -> {
                val betTwoViewModel = this.target as BetTwoViewModel
                betTwoViewModel.fetchBetTwo(false)
                return
            }
            7 -> {
                val resetViewModel = this.target as ResetViewModel2
                val articles = resetViewModel.articles
                val str1 = resetViewModel.searchText.value
                // A non-empty search text takes priority and triggers refresh; only when there is
                // no search text are the held articles re-emitted, and only if shouldLoadArticles
                // accepts them.
                if (!str1.isNullOrEmpty()) {
                    resetViewModel.refresh()
                } else if (resetViewModel.shouldLoadArticles(articles.value)) {
                    val str2 = articles.value
                    if (str2 != null) {
                        resetViewModel.articleListEvent.onNext(str2)
                        return
                    }
                }
                return
            }
            8 -> {
                val drawListFragment = this.target as DrawListFragment
                val arrayList = item as ArrayList<*>
                // The adapter is read from a holder and may be null, in which case the new list is
                // dropped; the cast of the elements is unchecked.
                val adapter = drawListFragment.adapter.value as EditableItemModel?
                adapter?.setData(arrayList as ArrayList<BonusCommission>)
                return
            }
            9 -> {
                val bonusCommissionViewModel = this.target as BonusCommissionViewModel
                // item must be a non-null String, which becomes the new start date.
                bonusCommissionViewModel.startDate.onNext(item as String)
                return
            }
            10 -> {
                val editTextHolder = this.target as DepositBinding
                val text = item as String
                editTextHolder.amountEditText.setEditTextText(text)
                return
            }
            11 -> {
                val fontSizeViewModel = this.target as FontSizeViewModel
                // A fixed size model is emitted first, then each saved preference is pushed to
                // both its value stream and its subject stream.
                fontSizeViewModel.fontSizeEvent.onNext(FontDisplaySizeModel(0.9f, 1.1f, 0.9f, 1.1f, 0.05f, 0.05f))
                val preferences = fontSizeViewModel.preferences
                fontSizeViewModel.fontSizeValue.onNext(preferences.getFontSize())
                fontSizeViewModel.fontSizeSubject.onNext(preferences.getFontSize())
                fontSizeViewModel.displayMetricsValue.onNext(preferences.getDisplayMetrics())
                fontSizeViewModel.displayMetricsSubject.onNext(preferences.getDisplayMetrics())
                return
            }
            12 -> {
                val textHandler = this.target as ChangePasswordViewModel
                val validateEvent = textHandler.validateEvent
                val shouldValidate = item as Boolean
                // A requested validation with a stored password that fails isValidPassword sets
                // the format error and returns. Every other case sets the required-field message
                // with shouldValidate as its flag; for example false gives password_is_required
                // with false.
                if (shouldValidate) {
                    val password = textHandler.passwordValue.value
                    if (password != null && !AmountFormatter.isValidPassword(password)) {
                        Logger.setValidation(R.string.password_invalid_error_message, false, null, 2, validateEvent)
                        return
                    }
                }
                Logger.setValidation(R.string.password_is_required, shouldValidate, null, 2, validateEvent)
                return
            }
            13 -> {
                val currencyListViewModel = this.target as CurrencyViewModel
                val position = item as Int
                val currencyList = currencyListViewModel.currencyList
                val preferences = currencyListViewModel.preferences
                val list = currencyList.value
                if (list != null) {
                    // position must be within the list or indexing throws; a null entry ends the
                    // branch with nothing stored or emitted.
                    val currency = list[position]
                    if (currency != null) {
                        // The currency is saved as JSON under CURRENCY before the token check, so
                        // it is stored whether or not the user is logged in; put takes the value
                        // first and the key second.
                        preferences.preferences.put(JsonCodec.getInstance().toJson(currency), "CURRENCY")
                        val accessToken = preferences.getUserInfo()?.accessToken
                        // A non-empty access token leads to currencySelected, while a null user,
                        // null token or empty token leads to loginRequired.
                        if (accessToken != null && accessToken.length != 0) {
                            currencyListViewModel.currencySelected.onNext(Unit)
                            return
                        }
                        currencyListViewModel.loginRequired.onNext(Unit)
                        return
                    }
                    return
                }
                return
            }
            14 -> {
                val depositActivity = this.target as DepositActivity
                val paymentGateway = item as PaymentGateway
                val activityDepositBinding = depositActivity.binding
                // The minimum and maximum amounts of the chosen gateway are formatted into a
                // single string resource.
                activityDepositBinding.minAmountTextView.text = depositActivity.getString(
                    R.string.minimum_amount_with_value,
                    paymentGateway.minAmount,
                    paymentGateway.maxAmount
                )
                val linearLayout = activityDepositBinding.extraInfoTextView
                val str = paymentGateway.extraInfo
                // The extra info is visible only for a non-empty string; a null string hides it.
                ViewUtils2.setVisible(linearLayout, if (str != null) (!str.isEmpty()) else false, false)
                val textView = activityDepositBinding.extraInfoTextView
                // HTML is parsed only when extraInfo is non-null; otherwise the text is set to
                // null.
                textView.text = paymentGateway.extraInfo?.let {
                    AmountFormatter.fromHtml(it)
                }
                return
            }
            15 -> {
                val nameInputViewModel = this.target as EmailViewModel
                val pair = item as Pair<*, *>
                val key = pair.first as String?
                val intent = pair.second as Intent?
                if (key == "SPINNER_SELECTION") {
                    var spinnerOutputModel: SpinnerOutputModel? = null
                    if (intent != null) {
                        val extra: Any? = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                        } else {
                            intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                        }
                        spinnerOutputModel = extra as? SpinnerOutputModel
                    }
                    val position = spinnerOutputModel?.positionSelected
                    if (position != null) {
                        val genderList = nameInputViewModel.genderList.value
                        if (genderList != null) {
                            val genderData = genderList[position]
                            if (genderData != null) {
                                nameInputViewModel.genderData.onNext(genderData)
                            }
                        }
                        return
                    }
                }
                return
            }
            16 -> {
                val memberListFragment = this.target as MemberListViewModel
                val model = item as HistoryDetailBottomModel
                // The model goes in as a Parcelable under OBJECT, and the sheet is shown on the
                // target's child fragment manager.
                val bottomHistoryDetailFragment = BottomHistoryDetailFragment()
                val bundle = Bundle()
                bundle.putParcelable("OBJECT", model)
                bottomHistoryDetailFragment.arguments = bundle
                ViewUtils2.showDialogFragment(
                    bottomHistoryDetailFragment, memberListFragment.childFragmentManager
                )
                return
            }
            17 -> {
                val historyViewModel = this.target as HistoryViewModel
                // The refreshing flag is raised before loadHistory is called.
                historyViewModel.isRefreshing.onNext(true)
                historyViewModel.loadHistory()
                return
            }
            18 -> {
                val announcementViewModel = this.target as AnnouncementViewModel
                val aBoolean = item as Boolean
                val preferences = announcementViewModel.preferences
                // true stores today's date as dd-MMM-yyyy together with a shown flag of true;
                // false clears the date to an empty string and the flag to false. doneEvent fires
                // in both cases.
                if (aBoolean) {
                    val date = AmountFormatter.formatDate(
                        Calendar.getInstance().time, "dd-MMM-yyyy"
                    )
                    preferences.preferences.put(date, "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT")
                    preferences.preferences.put(true, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
                } else {
                    preferences.preferences.put("", "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT")
                    preferences.preferences.put(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
                }
                announcementViewModel.doneEvent.onNext(Unit)
                return
            }
            19 -> {
                val popupDialogFragment = this.target as DialogFragment
                // Unlike case 1, this uses plain dismiss, which throws if the host has already
                // saved its state.
                popupDialogFragment.dismiss()
                return
            }
            20 -> {
                val fragment = this.target as Fragment
                val url = item as String
                // item is passed to Uri.parse unchecked; ACTION_VIEW lets the system pick a
                // handler, and startActivity throws ActivityNotFoundException if none exists.
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                return
            }
            21 -> {
                val currencyPickerViewModel = this.target as ActivityResetPasswordBinding
                val currency = item as Currency
                // The chosen currency's mobile code and flag become the prefix of the mobile code
                // field.
                currencyPickerViewModel.mobileCodeEditText.setPrefixTextAndImage(
                    currency.mobileCode, currency.flag
                )
                return
            }
            22 -> {
                val contactViewModel = this.target as PasswordViewModel
                val validations =
                    arrayOf(contactViewModel.emailValidation, contactViewModel.passwordValidation)
                // The email and password inputs are mapped and subscribed with consumers 15 and 17
                // before the validations are checked.
                contactViewModel.subscribe(
                    contactViewModel.emailInput.map(Mappers.emailMapper), FieldChangeConsumer(contactViewModel, 15)
                )
                contactViewModel.subscribe(
                    contactViewModel.passwordInput.map(CallbackAdapterMapper.passwordMapper),
                    FieldStateConsumer(contactViewModel, 17)
                )
                // Registration goes ahead only when every validation is ready. With a stored FCM
                // token it registers at once; otherwise it shows loading and asks Firebase for the
                // token, continuing in CallbackAdapter case 1.
                if (Logger.allReady(ArrayUtils2.listOfMutable(*validations))) {
                    val token = contactViewModel.currencyManager.getFcmToken()
                    if (token != null && token.length != 0) {
                        contactViewModel.register()
                    } else {
                        contactViewModel.loadState.onNext(LoadingState.DISPLAY_LOADING)
                        FirebaseMessaging.getInstance().token.addOnCompleteListener(
                            CallbackAdapter(1, contactViewModel, null)
                        )
                    }
                }
                return
            }
            23 -> {
                val mainViewBinder = this.target as MainViewBinder
                val visible = item as Boolean
                // The support layout's visibility follows the emitted Boolean.
                ViewUtils2.setVisible(mainViewBinder.supportLayout, visible, false)
                return
            }
            24 -> {
                val memberReportViewModel = this.target as MemberReportViewModel
                val position = item as Int
                // position must be within the member list; a null list or null entry leaves the
                // selection unchanged.
                val members = memberReportViewModel.firstLevelMembers.value
                if (members != null) {
                    val member = members[position]
                    if (member != null) {
                        memberReportViewModel.selectedMember.onNext(member)
                    }
                }
                return
            }
            25 -> {
                val playerSearchFragment = this.target as PlayerSearchFragment
                val arrayList = item as ArrayList<*>
                // If the adapter holder is empty, the new list is dropped.
                val adapter = playerSearchFragment.adapter.value as PlayerAdapter?
                adapter?.updateList(arrayList)
                return
            }
            26 -> {
                val orderDetailViewModel = this.target as RebuyViewModel

                val betTwoData = item as BetTwoData

                // confirmEvent fires before the history record is built.
                orderDetailViewModel.confirmEvent.onNext(Unit)
                // The bet is converted to a HistoryData that takes its amounts, ids, status,
                // dates, user id and round data, with betAmount and orderId each used twice. Every
                // other field is null, an empty string or a fixed Num value.
                val historyData = HistoryData(betTwoData.betAmount,
                    betTwoData.apiBetAmount,
                    null,
                    null,
                    betTwoData.stringId,
                    betTwoData.orderId,
                    betTwoData.status,
                    null,
                    betTwoData.betDateTimeFormat,
                    betTwoData.createdAtTimestamp,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    betTwoData.betAmount,
                    betTwoData.orderId,
                    null,
                    betTwoData.userId,
                    null,
                    betTwoData.jackpotBetData,
                    betTwoData.customRoundData,
                    null,
                    "",
                    "",
                    "",
                    Num(0.0),
                    "",
                    "",
                    "",
                    Num(0.0),
                    Num(0),
                    Num(0.0),
                    "",
                    Num(-1),
                    "")
                // The record is emitted first so that updateOrderDetail can work from it.
                orderDetailViewModel.historyData.onNext(historyData)
                orderDetailViewModel.updateOrderDetail()
                return
            }
            27 -> {
                val bankRemoveFragment = this.target as BankRemoveFragment
                val str4 = item as String
                // item must be a non-null String, which is shown as the message.
                bankRemoveFragment.showMessage(str4)
                return
            }
            28 -> {
                val profileViewModel = this.target as ProfileViewModel
                profileViewModel.refreshEvent.onNext(Unit)
                return
            }
            else -> {
                // Any caseId not listed above, including negative ones, is treated as a web-view
                // request and target must be a RegisterFragment.
                val webViewFragment = this.target as RegisterFragment
                // item must be a BaseWebViewModel; its url and titleId are passed as the URL and
                // TITLE_ID extras to BaseWebViewActivity.
                val model = item as BaseWebViewModel
                val intent = Intent(webViewFragment.requireContext(), BaseWebViewActivity::class.java)
                intent.putExtra("URL", model.url)
                intent.putExtra("TITLE_ID", model.titleId)
                webViewFragment.startActivity(intent)
                return
            }
        }
    }
}
