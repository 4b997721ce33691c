/*
 * Routes a single Consumer callback to one of many screen, view-model or binding targets. The
 * branch is chosen by the integer kind fixed at construction, and both the target and the emitted
 * value are cast to the types that branch expects. A mismatched kind and target pairing therefore
 * fails with a ClassCastException at the first cast. Each branch updates view state, observable
 * values, navigation or validation messages for its target. The same object also serves Gson as an
 * ObjectConstructor, where target must instead be a Class.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.evneren.star4d.server.response.HistoryData

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.evneren.star4d.R
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.rebate.ui.activity.AddNewMemberActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.server.response.DailyCheckInCover
import com.evneren.star4d.server.response.GetPackageInfoCover
import com.evneren.star4d.server.response.ReferralUser
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

// Handles a callback for the given target, selected by kind; also creates instances of a wrapped class.
class ConsumerDispatcher(
    val target: Any,
    val kind: Int,
) : Consumer<Any?>, ObjectConstructor<Any> {
    /**
     * Called once per emitted item. The value t is cast per branch, so its runtime type must match
     * the kind: Unit for the pure event branches, Boolean for the validation ones.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val self = target as AddCommissionPlanBinding
                val value = t as Double
                // The lower bound is set before the upper one, so the slider range becomes 0 to
                // the emitted maximum; an emitted 0.5 gives a range of 0 to 0.5.
                self.commissionRatioSlider.valueFrom = 0F
                self.commissionRatioSlider.valueTo = value.toFloat()
            }
            1 -> {
                val self = target as AddNewMemberActivity
                val it = t as Unit
                self.finish()
            }
            2 -> {
                val self = target as SignupViewModel
                val onError = self.passwordError
                val it = t as Boolean
                // When the flag is true and a password is present but fails
                // AmountFormatter.isPasswordValid, the invalid-format message is shown with false
                // and the method returns, so the required-field message below is skipped.
                if (it) {
                    val item = self.password.value
                    if (item != null && !AmountFormatter.isPasswordValid(item)) {
                        Logger.showValidation(R.string.password_invalid_error_message, false, null, 2, onError)
                        return
                    }
                }
                // Reached when the flag is false, the password is null, or the password passes the
                // check; the flag itself is forwarded as the second argument.
                Logger.showValidation(R.string.password_is_required, it, null, 2, onError)
            }
            3 -> {
                val self = target as BetDialogViewModel
                val item = t as Unit
                // Progress state is set before subscribing, so it is already raised however
                // quickly the request completes.
                self.isDownloading.value = true
                self.downloadMessage.value = R.string.downloading
                val scheduler = Schedulers.io()
                // The request runs as a callable on the io scheduler, and results are delivered
                // there too, so the success, error and completion consumers all run off the main
                // thread.
                val result = ObservableFromCallable(
                    ApkDownloadRequest(
                        repository = self.repository,
                        fileName = self.appVersion.value?.filename,
                        latestApkUrl = self.appVersion.value?.latestApkLink,
                    ),
                )
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .subscribe(
                        DownloadResultConsumer(self, 1),
                        AuthController2(self, 0),
                        ScreenActionHandler(self, 1),
                    )
                // Adding the subscription to the composite ties it to the view model's other
                // disposables; when disposable holds no value, the subscription is not added
                // anywhere.
                self.disposable.value?.compositeDisposable()?.add(result)
            }
            4 -> {
                val self = target as BaseDialogFragment
                // The cast is nullable: a null state falls through to the else branch and does
                // nothing.
                val it = t as LoadingState?
                when (it) {
                    LoadingState.HIDE_LOADING -> try {
                        // Each branch returns early when the fragment is detached, because
                        // requireActivity would otherwise throw; any exception raised while
                        // posting is caught and ignored.
                        if (self.activity == null) return
                        self.requireActivity().runOnUiThread(
                            ShowLoadingTask(self, 0),
                        )
                    } catch (e: Exception) {
                        e.message
                    }
                    LoadingState.DISPLAY_LOADING -> try {
                        if (self.activity == null) return
                        self.requireActivity().runOnUiThread(
                            ShowLoadingTask3(self, 1),
                        )
                    } catch (e: Exception) {
                        e.message
                    }
                    LoadingState.SHOW_LOADING -> {
                        // These four states first stop the pull-to-refresh indicator, when a
                        // refresh layout exists, before posting their task to the UI thread.
                        self.refreshLayout?.setRefreshing(false)
                        try {
                            if (self.activity == null) return
                            self.requireActivity().runOnUiThread(
                                HideLoadingTask(self, 0),
                            )
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.STOP_LOADING -> {
                        self.refreshLayout?.setRefreshing(false)
                        try {
                            if (self.activity == null) return
                            self.requireActivity().runOnUiThread(
                                RefreshTask3(self, 1),
                            )
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.RESET_LOADING -> {
                        self.refreshLayout?.setRefreshing(false)
                        try {
                            if (self.activity == null) return
                            self.requireActivity().runOnUiThread(
                                RefreshTask4(self, 0),
                            )
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.STOP_REFRESH -> {
                        self.refreshLayout?.setRefreshing(false)
                        try {
                            if (self.activity == null) return
                            self.requireActivity().runOnUiThread(
                                ShowMessageTask(self, 0),
                            )
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    else -> Unit
                }
                return
            }
            5 -> {
                val self = target as ActivityBetThreeBinding
                val it = t as String
                it.let { text -> self.betThreeInputEditText.setText(text) }
                // Moves the cursor to the end of the new text, so typing continues after it.
                self.betThreeInputEditText.setSelection(self.betThreeInputEditText.length())
            }
            6 -> {
                val self = target as BlogViewModel
                val it = t as Unit
                self.reset()
            }
            7 -> {
                val self = target as DrawListFragment
                val item = t as Boolean
                // With no adapter yet, the selection flag is dropped rather than stored.
                val adapter = self.adapter.value ?: return
                adapter.isSelected = item
            }
            8 -> {
                val self = target as BonusCommissionViewModel
                val it = t as Unit
                self.showRefreshEvent.value = Unit
                // The empty dates and the refreshing flag are already in place by the time
                // fetchBonusCommissions runs.
                self.endDate.value = ""
                self.startDate.value = ""
                self.isRefreshing.value = true
                self.fetchBonusCommissions()
            }
            9 -> {
                val self = target as FontSizeViewModel
                val it = t as Float
                // Rounds to two decimals half-up through BigDecimal; an emitted 1.234f becomes
                // 1.23.
                val rounded = BigDecimal(it.toDouble())
                    .setScale(2, RoundingMode.HALF_UP)
                    .toFloat()
                self.fontSize.value = rounded
                val range = self.sizeRange.value
                // A missing range falls back to factors of 1. With a range of (0.8, 1.5) and size
                // 1.23, the pair is about (0.98, 1.85); with no range it is (1.23, 1.23).
                val minScale = range?.first ?: 1f
                val maxScale = self.sizeRange.value?.second ?: 1f
                self.scaledSizes.value = Pair(rounded * minScale, rounded * maxScale)
            }
            11 -> {
                val self = target as CustomSplashScreenActivity
                val it = t as Unit
                // The next screen is started before this one finishes, so the splash activity does
                // not remain beneath it.
                self.startActivity(Intent(self.context(), CurrencyActivity::class.java))
                self.finish()
            }
            12 -> {
                val self = target as DailyCheckInFragment
                val it = t as String
                // The emitted string becomes the dialog subtitle, while the deposit label serves
                // as both the title and the positive button.
                ViewUtils2.showDialog(
                    self.childFragmentManager,
                    CommonDialogModel(
                        title = self.getString(R.string.deposit),
                        subTitle = it,
                        positiveButtonLabel = self.getString(R.string.deposit),
                        negativeButtonLabel = self.getString(R.string.cancel),
                        isCancelable = true,
                    ),
                    DepositDialogListener(self),
                )
            }
            13 -> {
                val self = target as DepositActivity
                // True styles the bank tab with the accent background and secondary colour and the
                // gateway tab with the gradient and on-gold colour; false swaps the two.
                val it = t as Boolean
                val binding = self.binding
                self.requireInitialized()
                binding.bankTabView.setBackgroundResource(
                    if (it) R.drawable.bg_deposit_accent else R.drawable.bg_deposit_gradient,
                )
                self.requireInitialized()
                binding.gatewayTabView.setBackgroundResource(
                    if (!it) R.drawable.bg_deposit_accent else R.drawable.bg_deposit_gradient,
                )
                binding.bankIcon.setColorFilter(
                    self.context().getColor(if (it) R.color.ds_text_secondary else R.color.ds_text_on_gold),
                )
                binding.bankLabel.setTextColor(
                    self.context().getColor(if (it) R.color.ds_text_secondary else R.color.ds_text_on_gold),
                )
                binding.gatewayIcon.setColorFilter(
                    self.context().getColor(if (!it) R.color.ds_text_secondary else R.color.ds_text_on_gold),
                )
                binding.gatewayLabel.setTextColor(
                    self.context().getColor(if (!it) R.color.ds_text_secondary else R.color.ds_text_on_gold),
                )
                // Switching tabs clears any entered amount and hides the error view, so input from
                // one method is not carried over to the other.
                binding.amountField.setEditTextText("")
                binding.errorView.setVisibility(View.GONE)
                // Exactly one of the two sections is marked selected, mirroring the boolean.
                ViewUtils2.setSelectedState(
                    binding.bankSection,
                    it,
                    false,
                )
                ViewUtils2.setSelectedState(
                    binding.gatewaySection,
                    !it,
                    false,
                )
            }
            14 -> {
                val self = target as EmailViewModel
                val onError = self.phoneValidation
                val it = t as Boolean
                // The boolean is forwarded unchanged with the phone-required message to
                // phoneValidation.
                Logger.showValidation(R.string.phone_number_is_required, it, null, 2, onError)
            }
            15 -> {
                val self = target as MemberListViewModel
                val it = t as ArrayList<HistoryData>
                // Items are pushed only once memberItems holds a value; otherwise the emitted list
                // is dropped.
                val item = self.memberItems.value ?: return
                item.setItems(it)
            }
            16 -> {
                val self = target as HistoryViewModel
                val it = t as Unit
                self.refreshing.value = false
                self.loadHistory()
            }
            17 -> {
                val self = target as HomeFragment
                val it = t as DailyCheckInCover
                val bundle = Bundle()
                // The check-in data is passed as a Parcelable under the key OBJECT. The new
                // fragment is added through the child fragment manager, so it is nested in this
                // fragment.
                bundle.putParcelable("OBJECT", it)
                val fragment = DailyCheckInFragment()
                fragment.arguments = bundle
                ViewUtils2.addFragment(fragment, self.childFragmentManager)
            }
            18 -> {
                val self = target as HomeViewModel
                val it = t as Int
                // getOrNull makes an out-of-range index behave like a missing link. With three
                // partnerships, index 3 yields null, and a null or empty link raises the error
                // event instead of the link event.
                val url = self.partnerships.value?.getOrNull(it)?.linkUrl
                if (url.isNullOrEmpty()) {
                    self.errorEvent.value = "Unexpected error"
                } else {
                    self.linkUrlEvent.value = url
                }
            }
            19 -> {
                val self = target as ContactHandler
                val it = t as Int
                self.contactValue.onNext(self.contacts.value?.get(it)?.value)
            }
            20 -> {
                val self = target as WalletViewModel
                val it = t as Unit
                self.tokenSubject.onNext(
                    self.tokenEncoder.encode(UUID.randomUUID().toString()),
                )
                self.loadingState.value = LoadingState.DISPLAY_LOADING
            }
            21 -> {
                val self = target as MainActivity
                val it = t as String
                // The emitted string is parsed as a URI and opened with ACTION_VIEW, leaving the
                // choice of handling app to the system.
                self.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            22 -> {
                val self = target as HomeViewModel
                val it = t as Unit
                self.refresh()
            }
            23 -> {
                val self = target as MemberReportViewModel
                val it = t as Unit
                self.errorMessage.value = ""
            }
            24 -> {
                val self = target as PlayerSearchFragment
                val it = t as ReferralUser
                val bundle = Bundle()
                bundle.putParcelable("OBJECT", it)
                val fragment = TransferFragment()
                fragment.arguments = bundle
                ViewUtils2.addFragment(fragment, self.childFragmentManager)
            }
            25 -> {
                val self = target as BankRemoveFragment
                val it = t as GetPackageInfoCover
                val bank = self.selectedBank.value
                val bundle = Bundle()
                // Two arguments are passed: the selected bank under STRING, which may be null, and
                // the emitted package info under OBJECT.
                bundle.putString("STRING", bank)
                bundle.putParcelable("OBJECT", it)
                val fragment = PackageRankDialogFragment()
                fragment.arguments = bundle
                ViewUtils2.addFragment(fragment, self.childFragmentManager)
            }
            26 -> {
                val self = target as ProfileViewModel
                val it = t as Unit
                // If there is no user or no username, the elvis return leaves messageEvent
                // unchanged.
                self.messageEvent.value = self.user.value?.username ?: return
            }
            27 -> {
                val self = target as FragmentReferralUserDetailBinding
                val it = t as ReferralUser
                self.usernameView.setTextValue(it.username)
                self.lastDepositView.setTextValue(it.lastDepositDate)
                self.createdDateView.setTextValue(it.createdDate)
                self.groupView.setTextValue(it.affiliateGroupName)
            }
            28 -> {
                val self = target as PasswordViewModel
                val it = t as String
                // Launches the task in the view model's coroutine scope
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(self), null, OtpInputTask(self, it, null), 3)
            }
            else -> {
                // Any kind without its own branch, including 10, lands here; the boolean is
                // forwarded with the full-name-required message to fullNameError.
                val self = target as SupportViewModel
                val onError = self.fullNameError
                val it = t as Boolean
                Logger.showValidation(R.string.full_name_is_required, it, null, 2, onError)
            }
        }
    }

    /**
     * Casts target to Class and allocates an instance through UnsafeAllocator without running any
     * constructor, so its fields hold JVM default values until something assigns them.
     */
    override fun construct(): Any {
        val type = target as Class<*>
        try {
            return UnsafeAllocator.INSTANCE.newInstance(
                type,
            )
        } catch (e: Exception) {
            // Any allocation failure is rethrown as a RuntimeException naming the type, with the
            // original exception kept as the cause.
            throw RuntimeException(
                "Unable to create instance of $type. " +
                    "Registering an InstanceCreator or a TypeAdapter for this type, " +
                    "or adding a no-args constructor may fix this problem.",
                e,
            )
        }
    }
}
