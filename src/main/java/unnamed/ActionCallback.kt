/*
 * Routes callbacks from several libraries to screen and view-model code through one small object
 * that holds only a target and an integer type fixed at construction. accept is an RxJava Consumer
 * that switches on type and casts target to the class that branch expects, so each caller must
 * pair a type with a matching target or the cast throws ClassCastException. The other callbacks
 * each cast target to a single class: ListenerSink registration, a Google Tasks Continuation and
 * failure listener, a window-insets listener, a tooltip helper and a Facebook Graph JSON callback.
 * Nothing is stored between calls beyond the two constructor values.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import androidx.appcompat.widget.TooltipCompat
import io.reactivex.rxjava3.internal.functions.Functions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewActivity
import com.evneren.star4d.base.BaseWebViewModel
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.base.SpinnerOutputModel
import com.evneren.star4d.module.account.ui.activity.EditProfileActivity
import com.evneren.star4d.module.authenticate.model.SocialAuthenticateModel
import com.evneren.star4d.module.authenticate.model.SocialRegisterModel
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.star4d.module.main.ui.activity.ContactUsActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.BetCover
import com.evneren.star4d.server.response.BetTwoData
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.internal.CheckableImageButton
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject

/**
 * The interface method that fires decides which cast applies, so one target class can serve only
 * the callbacks whose branch expects it.
 */
class ActionCallback(val target: Any, val type: Int) : Consumer<Any>, ListenerSink, Continuation<Any?, Any?>,
    GraphRequest.GraphJSONObjectCallback, OnFailureListener,
    OnApplyWindowInsetsListener {
    /**
     * Types 2, 9, 21 and 26 have no branch and fall to else, which casts target to
     * BonusCommissionViewModel.
     */
    override fun accept(t: Any) {
        // Each branch casts target and t itself, so a wrong pairing fails at the cast and not at
        // construction.
        val ctx = target
        when (type) {
            0 -> {
                val thiz = ctx as ChangeHandler
                val bankList = arrayListOf<SpinnerModelListData?>()
                // A null bankNames value still emits a SpinnerModel, with an empty bank list.
                thiz.bankNames.value?.forEach { data ->
                    bankList.add(SpinnerModelListData(data))
                }
                thiz.spinnerEvents2.accept(
                    SpinnerModel(
                        R.string.bank,
                        PoolCategory.BANK,
                        bankList,
                    )
                )
            }
            1 -> {
                val this_ = ctx as SignupViewModel
                val isSuccess = t as Boolean
                Logger.showValidation(R.string.affiliate_group_is_required, isSuccess, null, 2, this_.affiliateGroupValidation)
            }
            3 -> {
                val this_ = ctx as BetOneBinding
                val amount = t as String
                this_.abcAmountTextView.setText(amount)
            }
            4 -> {
                val this_ = ctx as BetOneActivity
                val index = t as Int
                // When the relay holds no value the selected index is dropped.
                this_.numberTypeRelay.value?.apply {
                    setSelectedPosition(index)
                }
            }
            5 -> {
                val this_ = ctx as BetOneConfirmationActivity
                val data = t as BetCover
                val intent = Intent(this_.activityContext(), OrderDetailActivity::class.java)
                // The bet is passed under the "OBJECT" key, and finish() removes the confirmation
                // screen from the back stack once the detail screen starts.
                intent.putExtra("OBJECT", data)
                this_.startActivity(intent)
                this_.finish()
            }
            6 -> {
                val this_ = ctx as BetThreeActivity
                val betModel = t as BetTwoData
                val intent = Intent(this_.activityContext(), OrderDetailActivity::class.java)
                intent.putExtra("OBJECT", betModel)
                this_.startActivity(intent)
                this_.finish()
            }
            7 -> {
                val this_ = ctx as BetTwoActivity
                val it = t as LoadingState
                // Only SUCCESS changes visibility; any other state leaves the action layout as it
                // was.
                if (it == LoadingState.SUCCESS) {
                    this_.binding.actionLayout.visibility = View.VISIBLE
                }
            }
            8 -> {
                val this_ = ctx as ContactUsActivity
                val url = t as String
                this_.openUri(url)
            }
            10 -> {
                val this_ = ctx as WalletViewModel
                this_.accountCheck()
            }
            11 -> {
                val this_ = ctx as EditProfileActivity
                this_.finish()
            }
            12 -> {
                val vm = ctx as EmailViewModel
                // A null email input is submitted as an empty string, so emailSubmit always
                // receives a non-null value.
                vm.emailSubmit.accept(vm.emailInput.value ?: "")
            }
            13 -> {
                val vm = ctx as HistoryViewModel
                vm.searchDate.accept("")
            }
            14 -> {
                val this_ = ctx as HomeFragment
                val images = t as ArrayList<String>
                val binding = this_.binding as FragmentHomeBinding
                val indicator = binding.bannerIndicator
                val pager = binding.bannerViewPager
                val pagerAdapter = ImagePagerAdapter(this_)
                val fragments = pagerAdapter.fragments
                // With no images, one fragment with an empty argument is still added, so the pager
                // always has at least one page.
                if (images.isEmpty()) {
                    val fragment = BannerImageFragment()
                    val bundle = Bundle()
                    bundle.putString("STRING", "")
                    fragment.arguments = bundle
                    fragments.add(fragment)
                } else {
                    for (image in images) {
                        val fragment = BannerImageFragment()
                        val bundle = Bundle()
                        bundle.putString("STRING", image)
                        fragment.arguments = bundle
                        fragments.add(fragment)
                    }
                }
                pager.adapter = pagerAdapter
                // Detach the indicator from its previous pager before attaching the new one
                val oldCallback = indicator.pageChangeCallback
                if (oldCallback != null) {
                    indicator.viewPager?.unregisterOnPageChangeCallback(oldCallback)
                }
                indicator.pageChangeCallback = null
                indicator.viewPager = pager
                // The page count comes from the adapter just set, so three images give 3 and an
                // empty list gives 1.
                indicator.pageCount = pager.adapter?.itemCount ?: 0
                indicator.currentPage = pager.currentItem
                indicator.pageOffset = 0.0f
                // The new callback is stored on the indicator so the next banner update can
                // unregister it before rebinding.
                val callback = IndicatorPageCallback(indicator)
                pager.registerOnPageChangeCallback(callback)
                indicator.pageChangeCallback = callback
                indicator.requestLayout()
                indicator.invalidate()
                val timer = this_.slideTimer
                if (timer != null) {
                    // Disposing the previous timer's subscription stops auto-sliding on the old
                    // pager before a new timer may be created.
                    DisposableHelper.dispose(timer.timerDisposable as LambdaObserver<*>)
                }
                // Auto-sliding and the indicator need at least two images; with 0 or 1 image the
                // indicator is hidden and no new timer starts.
                val hasMultiple = images.size > 1
                if (hasMultiple) {
                    this_.slideTimer = SlideTimer(pager, images, this_.disposeBag)
                }
                ViewUtils2.setVisible(indicator, hasMultiple, false)
            }
            15 -> {
                val this_ = ctx as PasswordViewModel
                val sessionManager = this_.currencyManager
                val currency = sessionManager.getCurrency()
                // A null currency is skipped, so selectedCurrency keeps its previous value.
                if (currency != null) this_.selectedCurrency.accept(currency)
                val data = sessionManager.getMasterData()
                val cmsData = sessionManager.getCmsData()
                // The flag is true only when the first contactUs entry with that key has a
                // non-empty value; a null cmsData, a missing entry or an empty value give false.
                val isFacebookLinkAvailable =
                    cmsData?.contactUs?.firstOrNull { it?.key == "whatsapp_bot" }?.value.isNullOrEmpty().not()
                this_.socialAuthenticateModel.accept(
                    SocialAuthenticateModel(
                        isFacebookLinkAvailable,
                        data?.allowGoogleLogin,
                        data?.allowGoogleRegister,
                    )
                )
            }
            16 -> {
                val this_ = ctx as MainViewBinder
                val value = t as String
                this_.toolbar.balanceTextView.text = value
            }
            17 -> {
                val this_ = ctx as ChangeHandler
                val children = t as ArrayList<*>
                // A null adapter value turns the append into a no-op.
                this_.adapter.value?.addAll(children)
            }
            18 -> {
                val vm = ctx as MemberReportViewModel
                vm.resetPage.accept(true)
                vm.getMemberReferral()
            }
            19 -> {
                val vm = ctx as ForgotViewModel
                // Only the refresh request code reloads the list, after resetting paging so
                // loading restarts from the first page.
                val (requestCode, intent) = t as Pair<String, Intent?>
                when (requestCode) {
                    "REFRESH_REFERRAL_LIST" -> {
                        vm.resetPage.accept(true)
                        vm.getMemberReferral()
                    }
                }
            }
            20 -> {
                val vm = ctx as RebuyViewModel
                val (requestCode, intent) = t as Pair<String, Intent?>
                when (requestCode) {
                    "SPINNER_SELECTION" -> {
                        if (intent == null) return@accept
                        val modelClass: KClass<*> = SpinnerOutputModel::class
                        // modelClass is fixed, so the extra is read through the Parcelable path,
                        // using the typed getParcelableExtra on API 33 and above and an untyped
                        // read with a safe cast below it.
                        val extra: Any? = if (modelClass == String::class) {
                            intent.getStringExtra("OBJECT")
                        } else if (modelClass == Int::class) {
                            intent.getIntExtra("OBJECT", 0)
                        } else if (modelClass == Double::class) {
                            intent.getDoubleExtra("OBJECT", 0.0)
                        } else if (modelClass == Boolean::class) {
                            intent.getBooleanExtra("OBJECT", false)
                        } else if (Parcelable::class.java.isAssignableFrom(SpinnerOutputModel::class.java)) {
                            if (Build.VERSION.SDK_INT >= 33) {
                                intent.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                            } else {
                                intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                            }
                        } else {
                            null
                        }
                        // A missing extra, or one of another type, ends the callback without any
                        // action.
                        val data = extra as? SpinnerOutputModel
                            ?: return@accept
                        when (data.dropDownType) {
                            PoolCategory.PRINTER -> {
                                val repository = vm.printerHelper
                                val position = data.positionSelected
                                // The callable runs on the io scheduler and results arrive on the
                                // main thread; the start action runs at subscription, the success
                                // action only on success, and the end action after either success
                                // or error.
                                val operation = SingleDoFinally(
                                    SingleDoOnSuccess(
                                        SingleDoOnSubscribe(
                                            SingleFromCallable(BankSelectionRequest(repository, position)),
                                            RequestStartAction(repository),
                                        ),
                                        RequestSuccessAction(repository),
                                    ),
                                    RequestEndAction(repository),
                                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                // The success value is ignored and errors go to ErrorConsumer, so
                                // a failed request does not reach RxJava's global error handler.
                                val observer = ConsumerSingleObserver(
                                    Functions.emptyConsumer<Boolean>(),
                                    ErrorConsumer(),
                                )
                                operation.subscribe(observer)
                                // The observer joins the repository's dispose bag, so disposing
                                // that bag cancels a request still in flight.
                                repository.disposeBag.composite().add(observer)
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            22 -> {
                val vm = ctx as PasswordViewModel
                val data = t as SocialRegisterModel
                // Loading is cleared before the token check; if a token is already stored,
                // registration proceeds at once.
                vm.loadingState.accept(LoadingState.SUCCESS)
                val firebaseToken = vm.currencyManager.getFcmToken()
                if (!firebaseToken.isNullOrEmpty()) {
                    vm.registerSocial(data)
                } else {
                    // Without a stored FCM token, loading is shown again and registration is left
                    // to CallbackAdapter, which runs when Firebase finishes fetching the token.
                    vm.loadingState.accept(LoadingState.DISPLAY_LOADING)
                    val token = FirebaseMessaging.getInstance().token
                    token.addOnCompleteListener(CallbackAdapter(3, vm, data))
                }
            }
            // The main screen goes to the background: MainActivity hands its onPause moment here.
            23 -> {
                (ctx as DailyCheckInViewModel).onPause()
            }
            24 -> {
                val this_ = ctx as SettingActivity
                val data = t as BaseWebViewModel
                val intent = Intent(this_.activityContext(), BaseWebViewActivity::class.java)
                // The web view screen reads the page address from "URL" and its title resource
                // from "TITLE_ID".
                intent.putExtra("URL", data.url)
                intent.putExtra("TITLE_ID", data.titleId)
                this_.startActivity(intent)
            }
            25 -> {
                val vm = ctx as ApiHandler
                vm.closeEvent.accept(Unit)
            }
            27 -> {
                val vm = ctx as ButtonLayoutHolder
                vm.contentLayout.visibility = View.VISIBLE
            }
            else -> {
                // Types without their own branch, including 2, 9, 21 and 26, reach this cast, so t
                // must be a CharSequence here.
                val vm = ctx as BonusCommissionViewModel
                val newText = t as CharSequence
                vm.selectedFiatCurrency.accept(newText.toString())
            }
        }
    }

    /**
     * Registers a listener with the holder's current state, also recording it in index while the
     * state is indeterminate.
     */
    override fun register(listener: StateListener) {
        val ctx = target
        val target = ctx as ModelHolder
        // Holding target's lock makes the state check and both registrations a single step for any
        // other code that locks the same holder.
        synchronized(target) {
            if (target.state is IndeterminateState) {
                target.index.add(listener)
            }
            target.state.register(listener)
        }
    }

    /**
     * Runs the Runnable target after the preceding task and ignores that task's result.
     */
    override fun then(task: Task<Any?>): Any? {
        val ctx = target
        val target = ctx as Runnable
        target.run()
        // Returns an already completed task with a null result so a chained continuation has a
        // Task to follow.
        return Tasks.forResult(null)
    }

    /**
     * Forwards the failure unchanged to the ResultSource callback held as target.
     */
    override fun onFailure(e: Exception) {
        val ctx = target
        val target = ctx as ResultSource.Callback
        target.onFailure(e)
    }

    fun d() {
        val ctx = target
        val target = ctx as CheckableImageButton
        val iconButton = target
        // The tooltip text mirrors the button's content description when this runs; later
        // description changes are not picked up.
        TooltipCompat.setTooltipText(iconButton, iconButton.contentDescription)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val ctx = target

        val target = ctx as Ripple
        val containers = target.sameHierarchyContainers
        val impl = insets
        // Insets.max is taken per side, so (0,24,0,0) and (0,0,0,48) combine into (0,24,0,48); the
        // second value uses the same types but ignores visibility.
        val paddingStart = Insets.max(impl.getInsets(519), impl.getInsets(64))
        val paddingEnd = Insets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64))
        // Containers are notified only when either combined value changes, so repeated identical
        // inset passes do no work.
        if (paddingStart != target.paddingStart || paddingEnd != target.paddingEnd) {
            target.paddingStart = paddingStart
            target.paddingEnd = paddingEnd
            for (i in containers.size - 1 downTo 0) {
                containers[i].onInsetsChanged(paddingStart, paddingEnd)
            }
        }

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onCompleted(response: JSONObject?, graphResponse: GraphResponse?) {
        val ctx = target
        val thiz = ctx as LoginFragment
        try {
            // getString throws JSONException when "id" or "name" is absent; that case is handled
            // in the catch block, and an empty value falls back to account setup.
            if (response == null || response.getString("id").isNullOrEmpty() || response.getString("name")
                    .isNullOrEmpty()
            ) {
                thiz.accountSetup.accept(Unit)
            } else {
                thiz.socialMediaRegister.accept(
                    SocialRegisterModel(
                        response.getString("id"),
                        "",
                        response.getString("name"),
                        "facebook",
                    )
                )
            }
        } catch (e: JSONException) {
            // Parse failures show a generic error and then take the same account-setup path as an
            // empty response.
            thiz.showMessage(thiz.getString(R.string.unexpected_error))
            thiz.accountSetup.accept(Unit)
        }
    }
}
