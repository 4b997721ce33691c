/*
 * Acts as an RxJava Consumer, ObservableOnSubscribe and Action for many unrelated screens, and the
 * owner object and kind integer decide what each call does. accept switches on kind and casts
 * owner to the activity, fragment, view model or binding that case expects, so the pair given to
 * the constructor must match or the cast throws ClassCastException. subscribe ignores kind and
 * treats owner as a Slider, turning its change events into Observable emissions. run also ignores
 * kind and treats owner as a BetDialogViewModel whose download has finished.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.evneren.star4d.R
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.star4d.module.bet.ui.activity.HowToBetActivity
import com.evneren.star4d.module.home.model.DailyCheckInReward1
import com.evneren.star4d.module.home.model.DailyCheckInReward2
import com.evneren.star4d.module.main.ui.activity.BlogActivity
import com.evneren.star4d.module.main.ui.activity.PromotionActivity
import com.evneren.star4d.module.rebate.model.AffiliateGroupModel
import com.evneren.star4d.module.rebate.ui.activity.AddCommissionPlanActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.server.body.PlaceBetTwoParam
import com.evneren.star4d.server.body.ResetPasswordParams
import com.evneren.star4d.server.body.TransferUserWalletParams
import com.evneren.star4d.server.response.ReferralCover
import com.evneren.star4d.server.response.ReferralUser
import com.evneren.star4d.server.response.User
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView

import java.io.File
import java.util.concurrent.atomic.AtomicReference

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import unnamed.DailyCheckInViewModel

class ScreenActionHandler(
    val owner: Any,
    val kind: Int
) : Consumer<Any?>, ObservableOnSubscribe<Any>, Action {

    override fun accept(value: Any?) {
        // Kinds 0 and 2 through 27 have their own branches. Kind 1 and any value above 27 fall
        // into the else branch, which expects a TurnoverReferralViewModel owner.
        when (kind) {
            // value must be an ArrayList; if adapterSubject currently holds null, the items are
            // dropped without error.
            0 -> {
                (owner as AddCommissionPlanActivity).apply {
                    (adapterSubject.o() as CommissionPlanState?)?.submitItems(value as ArrayList<Any?>)
                }
            }
            2 -> {
                (owner as BaseActivity).apply {
                    val text = value as String?
                    if (text.isNullOrEmpty()) return
                    // A null or empty text returns from accept before any toast. Otherwise the
                    // toast is posted through runOnUiThread, so this case may be called from a
                    // background thread.
                    runOnUiThread(ShowToastTask(0, this, text))
                }
            }
            3 -> {
                (owner as BetOneActivity).apply {
                    val noAnimation = value as Boolean
                    startActivity(Intent(this.activityContext(), HowToBetActivity::class.java))
                    if (noAnimation) {
                        // Passing 0, 0 suppresses the enter and exit transition, and only when
                        // value is true.
                        overridePendingTransition(0, 0)
                    }
                }
            }
            4 -> {
                (owner as ActivityBetOneConfirmationBinding).run {
                    (dateTextView as MaterialTextView).text = value as String
                }
            }
            5 -> {
                (owner as BetThreeViewModel).run {
                    val roundData = value as String

                    // Empty round data shows a message and stops before the loading state or
                    // betPlaced are touched, so no request is sent.
                    if (roundData.isEmpty()) {
                        messageRes.f(R.string.please_fill_in_all_input)
                        return
                    }

                    // The loading indicator is shown and betPlaced is reset to false before the
                    // request goes out, so a success handler can set it true afterwards.
                    loadingState.f(LoadingState.DISPLAY_LOADING)
                    betPlaced.f(false)

                    val data = PlaceBetTwoParam(null, null, null)
                    data.setCustomRoundData(roundData)
                    data.setBetTypeTwo()
                    data.setIsABSThreePM(absThreePm.o())

                    // The same generated id is passed to ApiClient.create and as the last argument
                    // of sendApiRequest.
                    val url = BaseViewModel.generateRandomId()
                    sendApiRequest(
                        (ApiClient.create(BetApi::class.java, url, 180L) as BetApi).placeBetTwo(data),
                        ConfirmSuccessHandler(this, 2),
                        ErrorCallback(this, 1),
                        true,
                        url
                    )
                }
            }
            6 -> {
                (owner as ToggleListViewModel).run {
                    toggleState.f(value as Boolean)
                    // value is smart-cast to Boolean by the cast on the line above. Tab 1 is
                    // chosen only when it is true, but loadPage(true) runs in both cases.
                    if (value) {
                        setTab(1)
                    }
                    loadPage(true)
                }
            }
            7 -> {
                (owner as BlogActivity).apply {
                    val currIndex: Int = value as Int

                    (binding.viewPager as ViewPager2).setCurrentItem(currIndex, false)
                }
            }
            8 -> {
                (owner as BlogViewModel).apply {
                    // refreshing is set to true before reload so the refresh indicator shows while
                    // loading.
                    refreshing.f(true)
                    reload()
                }
            }
            9 -> {
                (owner as AffiliateViewModel).apply {
                    (groupModel.o() as AffiliateGroupModel?)?.let {
                        // Only non-null fields are copied, so a null username or group name leaves
                        // the current input text unchanged.
                        it.username?.let { it1 -> usernameInput.f(it1) }
                        it.groupName?.let { it1 -> groupNameInput.f(it1) }
                    }
                }
            }
            10 -> {
                (owner as FontSizeViewModel).apply {
                    // A missing fontScale or displayScale is saved as 1F. settingsApplied fires
                    // only after both values are written.
                    settings.preferences.putFloat((fontScale.o() ?: 1F) as Float, "FONT_SIZE")
                    settings.preferences.putFloat((displayScale.o() ?: 1F) as Float, "DISPLAY_METRICS")
                    settingsApplied.f(Unit)
                }
            }
            11 -> {
                (owner as DailyCheckInViewModel).apply {
                    val position = value as Int
                    attendanceGifts.o()?.run {
                        // getOrNull makes an out-of-range position a no-op. For example, with 7
                        // gifts, position 7 updates nothing.
                        this@run.getOrNull(position)?.let { item ->
                            selectedDayReward.f(
                                DailyCheckInReward1(
                                    0, item.day?.toString() ?: ""
                                )
                            )
                            // A null deposit counts as 0.0, so a gift-only reward with type 0 is
                            // published. A deposit of 100 gives DailyCheckInReward2(1, "100",
                            // gift) instead.
                            val depositAmount = item.deposit?.toDouble() ?: 0.0
                            if (depositAmount != 0.0) {
                                selectedGiftReward.f(
                                    DailyCheckInReward2(
                                        1, item.deposit?.toString() ?: "", item.gift?.gift ?: ""
                                    )
                                )
                            } else {
                                selectedGiftReward.f(
                                    DailyCheckInReward2(
                                        0, item.gift?.gift ?: ""
                                    )
                                )
                            }
                        }
                    }
                }
            }
            12 -> {
                (owner as DepositActivity).apply {
                    // The dialog is tagged with its class simple name in the fragment manager.
                    ImportantNoticeDialogFragment().show(supportFragmentManager, ImportantNoticeDialogFragment::class.java.simpleName)
                }
            }
            13 -> {
                (owner as ActionViewModel).apply {
                    actionEvent.f(Unit)
                }
            }
            14 -> {
                (owner as ProfileViewModel).apply {
                    user.f(value as User)
                }
            }
            15 -> {
                (owner as DepositActivity).apply {
                    binding.contentView.visibility = View.VISIBLE
                }
            }
            16 -> {
                (owner as DepositViewModel2).apply {
                    reload()
                }
            }
            17 -> {
                (owner as HomeFragment).apply {
                    ActivityLauncher.start(safeContext(), BetThreeActivity::class.java, null)
                }
            }
            18 -> {
                (owner as LoginFragment).apply {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value as String)))
                }
            }
            19 -> {
                (owner as DailyCheckInViewModel).apply {
                    // The tab switch and reload happen only when the current tab is not HOME, so
                    // repeated triggers on HOME do nothing.
                    if (currentTab.o() != MainTab.HOME) {
                        currentTab.f(MainTab.HOME)
                        reload()
                    }
                }
            }
            20 -> {
                (owner as BetTwoViewModel).run {
                    inputText.f(value as String)
                }
            }
            21 -> {
                (owner as MemberReportViewModel).run {
                    refreshing.f(true)
                    reload()
                }
            }
            22 -> {
                (owner as PromotionActivity).run {
                    (adapterSubject.o() as PromotionAdapter?)?.submitItems(value as ArrayList<Any?>)
                }
            }
            23 -> {
                (owner as ForgotViewModel).run { selectedUser.f(value as ReferralUser) }
            }
            24 -> {
                (owner as ResetPasswordViewModel).run {
                    val mobile = mobileNumber
                    // Validation of the mobile number is bound first. The request then proceeds
                    // only if mobileValidation reports valid, and otherwise returns before any
                    // loading state is shown.
                    bindValidation(mobile.map(ResetPasswordRules.mobile), InputValidationCallback(this, 2))
                    if (!ValidationUtils.isAllValid(CollectionHelper.toList(arrayOf<ValueSubject<*>>(mobileValidation)))) return
                    loadingState.f(LoadingState.DISPLAY_LOADING)

                    val param = ResetPasswordParams(null)
                    // The number is sent as the selected currency's mobile code followed by the
                    // entered digits; for example, code 60 and 123456 give "60123456".
                    param.mobile = "${selectedCurrency.o()?.mobileCode}${mobile.o()}"
                    val url = BaseViewModel.generateRandomId()
                    sendApiRequest(
                        (ApiClient.create(PasswordApi::class.java, url, 60L) as PasswordApi).resetPassword(param),
                        PasswordResetCallback(this),
                        ActionHandler(this, 3),
                        true,
                        url
                    )
                }

            }
            25 -> {
                (owner as CustomSplashScreenActivity).apply {
                    triggerEvent.f(Unit)
                }
            }
            26 -> {
                (owner as TransferViewModel).run {
                    val targetIdInput = targetId
                    val amountInput = amount
                    val mobileInput = mobileNumber

                    // The emptiness of the target id is read once here and decides whether the
                    // recipient mobile validation is bound.
                    val isTargetIdEmpty = targetIdInput.o().isNullOrEmpty()

                    // The mobile number is only checked when no target id was entered
                    if (isTargetIdEmpty) {
                        bindValidation(mobileInput.map(TransferRules.recipient), InputValidationCallback(this, 4))
                    }

                    // The amount is validated on every call, whether or not a target id was
                    // entered.
                    bindValidation(amountInput.map(AmountRules.amount), AmountValidationCallback(this, 3))

                    // The loading state and the request happen only when both recipientValidation
                    // and amountValidation report valid.
                    if (ValidationUtils.isAllValid(
                            CollectionHelper.toList(
                                arrayOf<ValueSubject<*>>(
                                    recipientValidation,
                                    amountValidation
                                )
                            )
                        )
                    ) {
                        loadingState.f(LoadingState.DISPLAY_LOADING)

                        val param = TransferUserWalletParams(null, null, null)
                        // A non-empty target id takes precedence, and targetMobile is filled only
                        // when no id was given. For example, id "abc" sends targetId "abc" and
                        // leaves targetMobile unset.
                        if (!targetIdInput.o().isNullOrEmpty()) {
                            param.targetId = targetIdInput.o()
                        } else {
                            param.targetMobile = "${selectedCurrency.o()?.mobileCode}${mobileInput.o()}"
                        }
                        // The amount is sent as its string form, and a null amount leaves
                        // param.amount null.
                        param.amount = amountInput.o()?.toString()

                        val url = BaseViewModel.generateRandomId()
                        sendApiRequest(
                            (ApiClient.create(PaymentApi::class.java, url, 60L) as PaymentApi).transferUserWallet(param),
                            TransferCallback(this, 5),
                            RequestFailureCallback(this, 7),
                            true,
                            url
                        )
                    }
                }
            }
            27 -> {
                (owner as TurnoverReferralFragment).apply {
                    val linkText = value as String
                    if (linkText.isNotEmpty()) {
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, linkText)
                        }
                        // The chooser is created with a null title, and the link is shared as
                        // plain text through ACTION_SEND.
                        startActivity(Intent.createChooser(shareIntent, null))
                    } else {
                        showMessage(getString(R.string.referral_link_is_empty))  // Show empty message if link is not available
                    }
                }
            }
            else -> {
                (owner as TurnoverReferralViewModel).apply {
                    (referralCover.o() as ReferralCover?)?.referrerLink?.let { referralLink.f(it) }
                }
            }
        }
    }

    /**
     * Forwards slider changes to the emitter and removes the listener once the emitter is disposed.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val slider = owner as Slider
        val listener = SliderEmitterListener(emitter)
        // The listener is attached before the cancellable is installed, so events may reach the
        // emitter even if it is disposed during the loop below.
        slider.addOnChangeListener(listener)
        // Disposing the CancellableDisposable invokes SliderListenerRemover, which receives the
        // slider and listener it has to detach.
        val cancellable = CancellableDisposable(SliderListenerRemover(slider, listener))
        // The emitter is used directly as an AtomicReference holding its current Disposable, so
        // the cancellable can be swapped in without going through setCancellable.
        val ref = emitter as AtomicReference<Disposable?>
        while (true) {
            val current = ref.get()
            // If the emitter is already disposed, the cancellable is disposed at once so the
            // listener does not stay attached.
            if (current === DisposableHelper.DISPOSED) {
                cancellable.dispose()
                return
            }
            do {
                // A successful compare-and-set installs the cancellable and disposes any previous
                // one. If the set fails because the reference changed, the inner loop exits and
                // the outer loop rereads, which also catches a dispose that happened in between.
                if (ref.compareAndSet(current, cancellable)) {
                    current?.dispose()
                    return
                }
            } while (ref.get() === current)
        }
    }

    override fun run() {
        (owner as BetDialogViewModel).run {
            // The completion toast is shown before the folder check, so it appears even when the
            // file is then reported missing.
            toastMessage.f(R.string.download_completed)
            val folder = storage.getDirectory("/star4d", false, false)
            if (folder.exists()) {
                downloadFinished.f(true)
                // The file name is forced to end in .apk, compared case-insensitively: "game"
                // becomes "game.apk", "Game.APK" stays as it is, and a missing filename becomes
                // "android.apk".
                val fileName = appVersion.o()?.filename?.let {
                    if (it.endsWith(".apk", true)) it else "$it.apk"
                } ?: "android.apk"
                apkFile.f(File(folder.path + File.separator + fileName))
                // return@run skips the file-not-found error that follows, which is reached only
                // when the folder does not exist.
                return@run
            }
            errorMessageId.f(R.string.file_not_found)
        }
    }
}
