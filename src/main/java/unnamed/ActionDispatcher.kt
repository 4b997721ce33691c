/*
 * Routes callbacks from RxJava streams, tab mediators, Firebase tasks and Lottie to per-screen
 * behaviour, acting on the one target given at construction. accept is the main path. It casts
 * target and the incoming value to the types its kind expects, then updates a binding, emits into
 * view-model subjects, starts an activity, shows a dialog or starts a network call. Network calls
 * share one pattern: emit DISPLAY_LOADING, create the API with ApiClient.create from a freshly
 * generated id, and pass the call to the view model's execute with two ResponseConsumer instances
 * bound to that view model. No state is kept beyond the two constructor values, so one instance
 * can serve repeated events for as long as its target lives.
 */
package unnamed


import io.reactivex.rxjava3.functions.Consumer
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import unnamed.ProfileViewModel.Input as ReloadableViewModel
import unnamed.ListDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ActivateContinuation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.evneren.star4d.R
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerOutputModel
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import com.evneren.star4d.module.rebate.ui.activity.AddNewMemberActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.star4d.server.body.ReBuyCancelBetParam
import com.evneren.star4d.server.body.RemoveBankParam
import com.evneren.star4d.server.body.UpdateFcmParams
import com.evneren.star4d.server.response.AppVersionCover
import com.evneren.star4d.server.response.ConditionData
import com.evneren.star4d.server.response.GetAffiliateGroupData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import android.content.Context
import android.util.Log
import android.view.View
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.evneren.star4d.base.DialogMessageModel
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.star4d.module.bet.ui.activity.HowToBetTwoActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.Pool
import com.evneren.star4d.server.response.RoundData
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.io.File
import kotlin.Pair
import kotlin.Unit
import kotlin.reflect.KClass

/**
 * Each instance carries one target object and a kind code; accept switches on kind to pick the
 * behaviour, and onConfigureTab and onComplete each assume one fixed target type, so the target's
 * runtime type must match or the cast throws ClassCastException. Kinds from 100 on are a second
 * set of cases (once a file of their own), numbered there from 0; handle, then and getCacheDir
 * serve Crashlytics, Remote Config and Lottie.
 */
class ActionDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    Consumer<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    OnCompleteListener<String>,
    Deferred.DeferredHandler<Any?>, SuccessContinuation<Any?, Any?>, LottieNetworkCacheProvider {

    /** A receiver of the values that screens hand on, one at a time (ScreenEventConsumer is one). */
    interface Listener : Consumer<Any>

    /**
     * TabLayoutMediator calls this once per tab. The label at the same position in the target list
     * becomes the tab text, so the list must hold a TabItem at every position the pager reports,
     * or the index or the cast fails.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val items = target as ArrayList<*>
        tab.setText((items[position] as TabItem).label)
    }

    /**
     * Handles one emitted value. Each branch reads value only as the type it expects, and branches
     * such as 4, 9 and 12 ignore it entirely, so for those the stream may emit anything.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun accept(value: Any?) {
        // The range test comes first, so no kind of 100 or more reaches the numbered cases below;
        // for example, kind 105 runs case 5 of acceptMore.
        when (kind) {
            // Kinds from 100 on are the second set of cases, numbered there from 0.
            in 100..Int.MAX_VALUE -> acceptMore(kind - 100, value)
            // Copies three numbers from the condition data into the commission-plan binding as
            // text, and changes nothing else on the binding.
            0 -> {
                val binding = target as AddCommissionPlanBinding
                val data = value as ConditionData
                binding.activeMemberMinimumDepositTextView.setText(data.activeMemberMinimumDeposit.toString())
                binding.activeMemberValidTurnoverTextView.setText(data.activeMemberValidTurnover.toString())
                binding.totalCommissionActiveMembersTextView.setText(data.totalCommissionActiveMembers.toString())
            }
            // Starts SpinnerPickerActivity with plain startActivity, not for a result, passing the
            // model under the OBJECT extra.
            1 -> {
                val activity = target as AddNewMemberActivity
                val model = value as SpinnerModel
                val intent = Intent(activity.getActivityContext(), SpinnerPickerActivity::class.java)
                intent.putExtra("OBJECT", model)
                activity.startActivity(intent)
            }
            // Expects a pair of a key and an Intent. Only the SPINNER_SELECTION key is handled;
            // any other key, or a null Intent, leaves the view model untouched.
            2 -> {
                val viewModel = target as SignupViewModel
                val pair = value as Pair<*, *>
                val key = pair.first as String?
                val data = pair.second as Intent?
                if (key == "SPINNER_SELECTION") {
                    // Reads the picked spinner item back from the activity result
                    val model: SpinnerOutputModel?
                    if (data != null) {
                        // The class tested here is fixed, so SpinnerOutputModel alone decides
                        // which branch runs. The typed getters cover String, Int, Double and
                        // Boolean, and a Parcelable class takes the parcelable branch.
                        val kClass: KClass<*> = SpinnerOutputModel::class
                        val extra: Any? = if (kClass == String::class) {
                            data.getStringExtra("OBJECT")
                        } else if (kClass == Int::class) {
                            data.getIntExtra("OBJECT", 0)
                        } else if (kClass == Double::class) {
                            data.getDoubleExtra("OBJECT", 0.0)
                        } else if (kClass == Boolean::class) {
                            data.getBooleanExtra("OBJECT", false)
                        } else if (Parcelable::class.java.isAssignableFrom(SpinnerOutputModel::class.java)) {
                            // The class-checked getParcelableExtra exists from API 33. Older
                            // releases use the untyped overload with a safe cast, which turns a
                            // value of another type into null.
                            if (Build.VERSION.SDK_INT >= 33) {
                                data.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                            } else {
                                data.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                            }
                        } else {
                            null
                        }
                        // This is a safe cast, so an extra of any other type becomes a null model
                        // and nothing is emitted.
                        model = extra as? SpinnerOutputModel
                    } else {
                        model = null
                    }
                    // Only affiliate-group dropdowns act here. The selected position indexes the
                    // list held in affiliateGroups; a missing list or a null entry skips the emit.
                    if (model != null && model.dropDownType == PoolCategory.AFFILIATE_GROUP) {
                        val groups = viewModel.affiliateGroups.value
                        if (groups != null) {
                            val group = groups[model.positionSelected]
                            if (group != null) {
                                viewModel.selectedGroup.emit(group)
                            }
                        }
                    }
                }
            }
            // Stores the cover first, then reads the subject's current value. The target version
            // is forceUpdateVer when isForceUpdate is true, and latestVer when the flag is false
            // or null. For example, with the flag true and forceUpdateVer "2.0", targetVersion
            // receives "2.0".
            3 -> {
                val viewModel = target as BetDialogViewModel
                val cover = value as AppVersionCover
                val versionSubject = viewModel.appVersion
                versionSubject.emit(cover)
                val version = if (viewModel.isForceUpdate.value == true) {
                    versionSubject.value?.forceUpdateVer
                } else {
                    versionSubject.value?.latestVer
                }
                // A null field on the cover leaves targetVersion at its previous value.
                if (version != null) {
                    (viewModel.targetVersion as ValueSubject<Any>).emit(version)
                }
            }
            // The value is ignored; any emission triggers a reload.
            4 -> {
                val viewModel = target as ReloadableViewModel
                viewModel.reload()
            }
            // The list replaces the adapter's items only when the fragment's adapter subject
            // already holds an adapter; emissions that arrive earlier are dropped.
            5 -> {
                val fragment = target as ItemListFragment
                val list = value as ArrayList<*>
                val adapter = fragment.adapter.value
                adapter?.setItems(list)
            }
            // Shows the group's name in the affiliate group field.
            6 -> {
                val binding = target as AffiliateGroupBinder
                val data = value as GetAffiliateGroupData
                binding.affiliateGroupEditText.setEditTextText(data.name)
            }
            // Raises the font scale by one fontStep while it is below fontMax. For example, scale
            // 1.0, step 0.1 and max 1.3 gives 1.1. With no size model the limit is 0, so a
            // non-negative scale is never raised, and a missing step adds 0.
            7 -> {
                val viewModel = target as FontSizeViewModel
                val sizeModelSubject = viewModel.fontDisplayMinMax
                val currentSize = viewModel.fontScale.value
                if (currentSize != null) {
                    val sizeModel = sizeModelSubject.value
                    if (currentSize < (sizeModel?.fontMax ?: 0f)) {
                        viewModel.setFontSize(currentSize + (sizeModelSubject.value?.fontStep ?: 0f))
                    }
                }
            }
            // On API 33 and later, notification posting needs a run-time grant. A result other
            // than 0 (PERMISSION_GRANTED) starts the request with code 1, and permissionGranted is
            // not emitted here. Older releases, or an existing grant, emit it at once.
            8 -> {
                val activity = target as CustomSplashScreenActivity
                if (Build.VERSION.SDK_INT >= 33 &&
                    ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0
                ) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf("android.permission.POST_NOTIFICATIONS"),
                        1
                    )
                } else {
                    activity.permissionGranted.emit(Unit)
                }
            }
            // Any emission dismisses the dialog.
            9 -> {
                val dialog = target as BaseDialogFragment
                dialog.dismiss()
            }
            // The same string is passed as both arguments of copyToClipboard.
            10 -> {
                val activity = target as DepositActivity
                val amount = value as String
                activity.copyToClipboard(amount, amount)
            }
            // Hands the validity flag, the full-name-required message and the fullNameValidation
            // target to Logger.showValidation, which decides what the field shows.
            11 -> {
                val viewModel = target as EmailViewModel
                val isValid = value as Boolean
                Logger.showValidation(
                    R.string.full_name_is_required,
                    isValid,
                    null,
                    2,
                    viewModel.fullNameValidation
                )
            }
            // isRefreshing is emitted before fetchData starts.
            12 -> {
                val viewModel = target as MemberReportViewModel
                viewModel.isRefreshing.emit(true)
                viewModel.fetchData()
            }
            // Shows ListDialogFragment with the list under the LIST argument. Using
            // childFragmentManager makes the sheet a child of the target fragment.
            13 -> {
                val fragment = target as Fragment
                val items = value as ArrayList<out Parcelable>
                val bottomSheet = ListDialogFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList("LIST", items)
                bottomSheet.arguments = bundle
                bottomSheet.showDialog(fragment.childFragmentManager)
            }
            // Publishes the list unchanged into the view model's items subject.
            14 -> {
                val viewModel = target as ItemsViewModel
                val items = value as ArrayList<*>
                (viewModel.items as ValueSubject<Any?>).emit(items)
            }
            // Shows loading, then fetches content. The same generated value goes both to
            // ApiClient.create and to execute, and the ResponseConsumer kinds 3 and 4 are bound to
            // this view model.
            15 -> {
                val viewModel = target as HomeViewModel
                viewModel.loadingState.emit(LoadingState.DISPLAY_LOADING)
                val baseUrl = BaseViewModel.generateRandomId()
                viewModel.execute(
                    (ApiClient.create(ContentApi::class.java, baseUrl, 60L) as ContentApi).fetchContent(),
                    ResponseConsumer(viewModel, 3),
                    ResponseConsumer(viewModel, 4),
                    false,
                    baseUrl
                )
            }
            // Returns early when there is no CMS data or contactUs list. The first entry keyed
            // whatsapp_bot wins; a missing entry or a null value emits nothing.
            16 -> {
                val viewModel = target as WalletViewModel
                val contactUs = viewModel.cmsRepository.getCmsData()?.contactUs ?: return
                val whatsAppContact = contactUs.firstOrNull { it?.key == "whatsapp_bot" }
                val link = whatsAppContact?.value
                if (link != null) {
                    viewModel.whatsappContact.emit(link)
                }
            }
            // Each emission creates and shows a new notice dialog.
            17 -> {
                val activity = target as MainActivity
                val dialog = ImportantNoticeDialogFragment()
                dialog.showDialog(activity.supportFragmentManager)
            }
            18 -> {
                // The main screen's creation: MainActivity hands its onCreate moment here.
                val viewModel = target as DailyCheckInViewModel
                viewModel.onCreate()
            }
            // Emits an empty string into inputRelay, the same relay that kind 27 fills with typed
            // text.
            19 -> {
                val viewModel = target as ForgotViewModel
                viewModel.inputRelay.emit("")
            }
            20 -> {
                // Sets selectability on the adapter only once the fragment's adapter subject holds
                // one.
                val fragment = target as PlayerSearchFragment
                val selectable = value as Boolean
                val adapter = fragment.adapter.value
                if (adapter != null) {
                    adapter.isSelectable = selectable
                }
            }
            // When the history already carries custom round data, that data is emitted and no
            // request is made. Otherwise a rebuy request is sent for the history's id.
            21 -> {
                val viewModel = target as RebuyViewModel
                val historySubject = viewModel.historyData
                val customRoundData = historySubject.value?.customRoundData
                if (!customRoundData.isNullOrEmpty()) {
                    historySubject.value?.customRoundData?.let {
                        viewModel.customRoundEvent.emit(it)
                    }
                } else {
                    viewModel.loadingState.emit(LoadingState.DISPLAY_LOADING)
                    // The id is set after construction; a missing history gives a null id.
                    val param = ReBuyCancelBetParam(null)
                    param.setId(historySubject.value?.id)
                    val baseUrl = BaseViewModel.generateRandomId()
                    viewModel.execute(
                        (ApiClient.create(BetApi::class.java, baseUrl, 60L) as BetApi).rebuyBet(param),
                        ResponseConsumer(viewModel, 8),
                        ResponseConsumer(viewModel, 4),
                        false,
                        baseUrl
                    )
                }
            }
            // Opens the withdraw screen with OPEN_TYPE set to PROFILE.
            22 -> {
                val fragment = target as BankRemoveFragment
                val intent = Intent(fragment.requireContext(), WithdrawActivity::class.java)
                intent.putExtra("OPEN_TYPE", "PROFILE")
                fragment.startActivity(intent)
            }
            // value is a position in the profile's bank list. A null profile, list, entry or id
            // returns before loading is shown, so a failed lookup leaves no loading state behind.
            23 -> {
                val viewModel = target as ProfileViewModel
                val index = value as Int
                val userBanks = viewModel.profileCover.value?.userBanks ?: return
                val bank = userBanks[index] ?: return
                val id = bank.id ?: return
                viewModel.loadingState.emit(LoadingState.DISPLAY_LOADING)
                val param = RemoveBankParam(null, null)
                // The same id string is both signed and sent as bankAccountId.
                val signature = SignatureHelper().sign(id.toString())
                param.bankAccountId = id.toString()
                param.deleteSignature = signature
                val baseUrl = BaseViewModel.generateRandomId()
                viewModel.execute(
                    (ApiClient.create(PaymentApi::class.java, baseUrl, 60L) as PaymentApi).removeBank(param),
                    ResponseConsumer(viewModel, 6),
                    ResponseConsumer(viewModel, 4),
                    false,
                    baseUrl
                )
            }
            // Opens the URL with ACTION_VIEW. startActivity throws ActivityNotFoundException when
            // no installed app handles the parsed Uri.
            25 -> {
                val fragment = target as Fragment
                val url = value as String
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            // startEvent is emitted before loading is shown.
            26 -> {
                val viewModel = target as SubmitViewModel
                viewModel.startEvent.emit(Unit)
                viewModel.loadingState.emit(LoadingState.DISPLAY_LOADING)
            }
            // Converts the typed text to a String for inputRelay.
            27 -> {
                val viewModel = target as ForgotViewModel
                val text = value as CharSequence
                viewModel.inputRelay.emit(text.toString())
            }
            else -> {
                // Every kind below 100 not listed above, 24 included, falls through to this
                // branch, which needs a SettingActivity target.
                val activity = target as SettingActivity
                // Shows the app-is-up-to-date dialog with an OK button and the gradient icon; the
                // final null is passed as it stands.
                ViewUtils2.showCommonDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(
                        "",
                        activity.getString(R.string.app_is_up_to_date),
                        activity.getString(R.string.ok),
                        "",
                        R.drawable.ic_version_up_to_date_gradient_24dp,
                        true
                    ),
                    null
                )
            }
        }
    }

    /**
     * Receives the FCM token task. On success the token is saved and loading is shown. The token
     * is then read back from sessionManager and sent to the server, with true passed to execute,
     * unlike the other calls here. On failure the exception's message goes to errorMessage, and
     * toString turns a missing exception into the text null.
     */
    override fun onComplete(task: Task<String>) {
        val viewModel = target as HomeViewModel
        val sessionManager = viewModel.sessionManager
        if (task.isSuccessful) {
            val token = task.result
            sessionManager.preferences.put(token, "FCM_TOKEN")
            viewModel.loadingState.emit(LoadingState.DISPLAY_LOADING)
            val params = UpdateFcmParams(null)
            params.fcmToken = sessionManager.getFcmToken()
            val baseUrl = BaseViewModel.generateRandomId()
            viewModel.execute(
                (ApiClient.create(FcmApi::class.java, baseUrl, 60L) as FcmApi).updateFcmToken(params),
                ResponseConsumer(viewModel, 5),
                ResponseConsumer(viewModel, 4),
                true,
                baseUrl
            )
            // Returning here keeps the error emit below for unsuccessful tasks only.
            return
        }
        viewModel.errorMessage.emit(task.exception?.message.toString())
    }

    /**
     * The second dispatch table, reached from accept with kind already reduced by 100. Every kind
     * not listed, including 10, 14, 19 and any above 28, falls to the final branch and needs a
     * SplashScreenActivity target.
     */
    private fun acceptMore(kind: Int, obj: Any?) {
        when (kind) {
            // Passes the position to position.f before fetchData, so that call runs first.
            0 -> {
                val owner = target as ErrorHandlerOwner
                val value = obj as Int
                owner.position.f(value)
                owner.fetchData()
            }

            // obj as Unit throws unless the value is Unit. The result is unused here and in the
            // later branches that do the same.
            1 -> {
                val model = target as CurrencyViewModel
                obj as Unit
                model.fetchData()
            }

            // Shows the dialog on the UI thread through DialogRunner, and skips it while the
            // activity is finishing. requireActivity throws if the fragment is not attached.
            2 -> {
                val fragment = target as BaseFragment
                val model = obj as DialogMessageModel
                if (!fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().runOnUiThread(DialogRunner(0, fragment, model))
                }
            }

            // Uses the same guard as case 2, posting SwitchRunnable with the int value.
            3 -> {
                val owner = target as BaseFragment
                val value = obj as Int
                if (!owner.requireActivity().isFinishing) {
                    owner.requireActivity().runOnUiThread(SwitchRunnable(1, owner, value))
                }
            }

            // Hides the info layout's content view.
            4 -> {
                val binding = target as InfoLayoutOwner
                obj as Unit
                binding.infoLayout.contentView.visibility = View.GONE
            }

            // Copies the code, rounds and pool images from placeBetParam before fetchData. Missing
            // rounds or pools become empty lists, and each pool's imgUrl, null included, keeps its
            // position in images.
            5 -> {
                val model = target as PlaceBetViewModel
                obj as Unit
                val response = model.placeBetParam.o()
                val code = response?.code
                if (code != null) model.betCode.f(code)
                model.roundList.f(model.placeBetParam.o()?.rounds ?: ArrayList<RoundData>())
                val images = ArrayList<String?>()
                val pools = model.placeBetParam.o()?.pools ?: ArrayList<Pool>()
                for (p in pools) images.add(p?.imgUrl)
                model.poolImageList.f(images)
                model.fetchData()
            }

            6 -> {
                val model = target as ConfirmViewModel
                obj as Unit
                model.actionTrigger.f(Unit)
            }

            // overridePendingTransition(0, 0) removes the transition animation when the how-to
            // screen opens.
            7 -> {
                val activity = target as BetTwoActivity
                obj as Unit
                val intent = Intent(activity.activityContext(), HowToBetTwoActivity::class.java)
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
            }

            8 -> {
                val handler = target as ChangeDisplayFontSizeBinding
                val value = obj as Float
                handler.displaySlider.value = value
            }

            // Passes the password text on as a String.
            9 -> {
                val handler = target as PasswordViewModel
                val value = obj as CharSequence
                handler.passwordInput.f(value.toString())
            }

            // NEW_TASK with CLEAR_TASK replaces the whole task, so Back cannot return to the
            // currency screen.
            11 -> {
                val activity = target as CurrencyActivity
                obj as Unit
                val intent = Intent(activity.activityContext(), MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }

            // Updates the list and clears the selection with -1. The list and label are shown only
            // when the data is non-empty. The loading view is hidden in every case, even when no
            // adapter exists yet.
            12 -> {
                val activity = target as DepositActivity
                val data = obj as ArrayList<*>
                val bind = activity.binding
                val adapter = activity.adapter.o()
                if (adapter != null) {
                    adapter.updateList(data)
                    adapter.setSelectedPosition(-1)
                }
                bind.listLayout.visible(data.isNotEmpty(), false)
                bind.listLabel.visible(data.isNotEmpty(), false)
                bind.loadingView.visibility = View.GONE
            }

            // isLoading is set before login starts.
            13 -> {
                val model = target as WalletViewModel
                obj as Unit
                model.isLoading.f(true)
                model.login()
            }

            // Switches the pager to the emitted page index.
            15 -> {
                val binding = target as ActivityHistoryBinding
                val x = obj as Int
                binding.viewPager2.currentItem = x
            }

            16 -> {
                val model = target as HistoryViewModel
                val v = obj as String
                model.searchDate.f(v)
            }

            // Builds the same bottom sheet as accept kind 13, but the target must be a
            // HomeFragment.
            17 -> {
                val owner = target as HomeFragment
                @Suppress("UNCHECKED_CAST")
                val items = obj as ArrayList<Parcelable>
                val dlg = ListDialogFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList("LIST", items)
                dlg.arguments = bundle
                val fm = owner.childFragmentManager
                dlg.showDialog(fm)
            }

            // Only these five event keys refresh the home data; any other key, or null, is
            // ignored.
            18 -> {
                val model = target as HomeViewModel
                val pair = obj as Pair<*, *>
                val key = pair.first as String?
                val allowed = listOf(
                    "UPDATE_HOME", "CANCEL_BET", "BET_ONE_PLACE_BET", "BET_TWO_PLACE_BET", "BET_THREE_PLACE_BET"
                )
                if (allowed.contains(key)) model.refreshData()
            }

            // Selects SETTING and refreshes only when it is not already selected, so repeated
            // emissions do not refresh again.
            20 -> {
                val model = target as DailyCheckInViewModel
                obj as Unit
                val tabs = model.selectedTab
                val current = tabs.o()
                if (current != MainTab.SETTING) {
                    tabs.f(MainTab.SETTING)
                    model.refresh()
                }
            }

            // Makes the content layout visible.
            21 -> {
                val fragment = target as ContentFragment
                obj as Unit
                fragment.binding.contentLayout.visibility = View.VISIBLE
            }

            // An empty link shows the referral-link-is-empty message instead of sharing.
            22 -> {
                val editor = target as TurnoverReferralFragment
                val link = obj as String
                if (link.length > 0) {
                    editor.shareLink("", link)
                } else {
                    editor.showMessage(editor.getString(R.string.referral_link_is_empty))
                }
            }

            // Publishes the affiliate group's link only when both the group and its link are
            // present.
            23 -> {
                val ref = target as TurnoverReferralViewModel
                obj as Unit
                val commPlanData = ref.affiliateGroup.o()
                val nullable = ref.referralLink
                val link = commPlanData?.link
                if (link != null) nullable.f(link)
            }

            // Opens BetTwoActivity with the string under STRING, then finishes the order detail
            // screen.
            24 -> {
                val activity = target as OrderDetailActivity
                val value = obj as String
                val intent = Intent(activity.activityContext(), BetTwoActivity::class.java)
                intent.putExtra("STRING", value)
                activity.startActivity(intent)
                activity.finish()
            }

            // Any Unit emission refetches the profile.
            25 -> {
                val owner = target as ProfileViewModel
                obj as Unit
                owner.fetchData()
            }

            // Refetches only for the UPDATE_PROFILE or ADD_BANK keys.
            26 -> {
                val model = target as ProfileViewModel
                val pair = obj as Pair<*, *>
                val key = pair.first as String?
                if (key == "UPDATE_PROFILE" || key == "ADD_BANK") {
                    model.fetchData()
                }
            }

            // Sets the push-notification switch to the emitted flag.
            27 -> {
                val binding = target as SettingBinding
                val v = obj as Boolean
                binding.pushNotificationSwitchButton.isChecked = v
            }

            // Emits logoutConfirmEvent.
            28 -> {
                val model = target as SettingViewModel
                obj as Unit
                model.logoutConfirmEvent.f(Unit)
            }

            else -> {
                // Moves from the splash screen to the currency screen and finishes the splash
                // screen, so it leaves the back stack.
                val splash = target as SplashScreenActivity
                obj as Unit
                val intent = Intent(splash.activityContext(), CurrencyActivity::class.java)
                splash.startActivity(intent)
                splash.finish()
            }
        }
    }

    /**
     * Runs when the deferred Crashlytics native component becomes available. It logs at debug
     * level when that level is enabled, then stores the provided component in
     * availableNativeComponent.
     */
    override fun handle(kd: Provider<Any?>) {
        val holder = target as CrashlyticsNativeComponentDeferredProxy
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        holder.availableNativeComponent.set(kd.get() as CrashlyticsNativeComponent)
    }

    /**
     * Puts the Lottie network cache in a lottie_network_cache folder under the target's cache
     * directory; the target must be a Context.
     */
    override fun getCacheDir(): File = File((target as Context).cacheDir, "lottie_network_cache")

    /**
     * Starts the two tasks from holder.c.b() and holder.d.b(), then waits for both.
     * whenAllComplete finishes even when one of them fails, so ActivateContinuation receives both
     * tasks and must check their outcomes.
     */
    override fun then(task: Any?): Task<Any?> {
        val holder = target as FirebaseRemoteConfig
        task as Void?
        val t1 = holder.c.b()
        val t2 = holder.d.b()
        val when1 = Tasks.whenAllComplete(t1, t2)
        @Suppress("UNCHECKED_CAST")
        return when1.continueWithTask(holder.b, ActivateContinuation(holder, t1, t2)) as Task<Any?>
    }
}
