package unnamed

import unnamed.ValueSubject as StateSubject

import io.reactivex.rxjava3.functions.Consumer as EventConsumer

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

import kotlin.Pair
import kotlin.Unit
import kotlin.reflect.KClass

/**
 * Each instance carries one target object and a kind code; accept switches on kind to pick the
 * behaviour, and onConfigureTab and onComplete each assume one fixed target type, so the target's
 * runtime type must match or the cast throws ClassCastException.
 */
class ActionDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    ValueConsumer<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    OnCompleteListener<String> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tab labels come straight from the target list by position, so the list must hold a
        // TabItem at every position the mediator asks for.
        val items = target as ArrayList<*>
        tab.a((items[position] as TabItem).label)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val binding = target as CommissionConditionBinding
                val data = value as ConditionData
                binding.minimumDepositText.setText(data.activeMemberMinimumDeposit.toString())
                binding.validTurnoverText.setText(data.activeMemberValidTurnover.toString())
                binding.totalActiveMembersText.setText(data.totalCommissionActiveMembers.toString())
            }
            1 -> {
                val activity = target as AddNewMemberActivity
                val model = value as SpinnerModel
                val intent = Intent(activity.getActivityContext(), SpinnerPickerActivity::class.java)
                intent.putExtra("OBJECT", model)
                activity.startActivity(intent)
            }
            2 -> {
                val viewModel = target as MemberFormViewModel
                val pair = value as Pair<*, *>
                val key = pair.first as String?
                val data = pair.second as Intent?
                if (key == "SPINNER_SELECTION") {
                    // Reads the picked spinner item back from the activity result
                    val model: SpinnerOutputModel?
                    if (data != null) {
                        // The class is fixed, so none of the String, Int, Double or Boolean
                        // branches can match; only the Parcelable branch can yield a value, and
                        // null is the result if SpinnerOutputModel is not Parcelable.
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
                            // From API 33 the typed lookup runs through a separate helper; older
                            // releases use the untyped getParcelableExtra and a safe cast, which
                            // gives null on a type mismatch instead of throwing.
                            if (Build.VERSION.SDK_INT >= 33) {
                                IntentApi33.getObjectExtra(data)
                            } else {
                                data.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                            }
                        } else {
                            null
                        }
                        model = extra as? SpinnerOutputModel
                    } else {
                        model = null
                    }
                    // Only affiliate-group selections are acted on; other spinner types and a
                    // missing or unreadable extra are ignored.
                    if (model != null && model.type == SpinnerType.AFFILIATE_GROUP) {
                        val groups = viewModel.affiliateGroups.value
                        if (groups != null) {
                            // The picked position indexes straight into the loaded groups, so it
                            // must lie inside that list, and a null entry at that slot emits
                            // nothing.
                            val group = groups[model.position]
                            if (group != null) {
                                viewModel.selectedAffiliateGroup.emit(group)
                            }
                        }
                    }
                }
            }
            3 -> {
                val viewModel = target as AppVersionViewModel
                val cover = value as AppVersionCover
                val versionSubject = viewModel.appVersion
                versionSubject.emit(cover)
                // The version subject is read back after the emit, so the chosen version always
                // comes from the cover just received; the forced version is used only when
                // isForceUpdate is exactly true, and a null version leaves targetVersion
                // unchanged.
                val version = if (viewModel.isForceUpdate.value == true) {
                    versionSubject.value?.forceUpdateVer
                } else {
                    versionSubject.value?.latestVer
                }
                if (version != null) {
                    (viewModel.targetVersion as StateSubject<Any>).emit(version)
                }
            }
            4 -> {
                val viewModel = target as ReloadableViewModel
                viewModel.reload()
            }
            5 -> {
                val fragment = target as ItemListFragment
                val list = value as ArrayList<*>
                val adapter = fragment.adapter.value
                adapter?.setItems(list as ArrayList<Nothing>)
            }
            6 -> {
                val binding = target as MemberFormBinding
                val data = value as GetAffiliateGroupData
                binding.affiliateGroupInput.setEditTextText(data.name)
            }
            7 -> {
                val viewModel = target as FontSizeViewModel
                val sizeModelSubject = viewModel.fontDisplaySize
                val currentSize = viewModel.currentFontSize.value
                if (currentSize != null) {
                    val sizeModel = sizeModelSubject.value
                    // The size grows only while it is below the maximum, and a missing size model
                    // counts as a maximum of 0, which blocks any increase. With current 14, step 2
                    // and max 16 the result is 16; the next call sees 16 and stops. The check does
                    // not cap the sum, so current 15 with step 2 gives 17.
                    if (currentSize < (sizeModel?.maxSize ?: 0f)) {
                        viewModel.updatedFontSize.emit(currentSize + (sizeModelSubject.value?.stepSize ?: 0f))
                    }
                }
            }
            8 -> {
                val activity = target as CustomSplashScreenActivity
                // The notification permission needs a runtime request only from API 33; below
                // that, or once granted (a check result of 0), the event fires at once instead.
                if (Build.VERSION.SDK_INT >= 33 &&
                    ContextPermissions.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0
                ) {
                    ActivityPermissions.requestPermissions(
                        activity,
                        arrayOf("android.permission.POST_NOTIFICATIONS"),
                        1
                    )
                } else {
                    activity.notificationPermissionEvent.emit(Unit)
                }
            }
            9 -> {
                val dialog = target as ActionDialogFragment
                dialog.dismiss()
            }
            10 -> {
                val activity = target as DepositActivity
                val amount = value as String
                activity.copyToClipboard(amount, amount)
            }
            11 -> {
                val viewModel = target as ProfileFormViewModel
                val isValid = value as Boolean
                ValidationHelper.applyValidation(
                    R.string.full_name_is_required,
                    isValid,
                    null,
                    2,
                    viewModel.fullNameValidation
                )
            }
            12 -> {
                val viewModel = target as RefreshListViewModel
                viewModel.isRefreshing.emit(true)
                viewModel.fetchData()
            }
            13 -> {
                val fragment = target as ListHostFragment
                val items = value as ArrayList<out Parcelable>
                val bottomSheet = ListBottomSheet()
                val bundle = Bundle()
                bundle.putParcelableArrayList("LIST", items)
                bottomSheet.arguments = bundle
                bottomSheet.showDialog(fragment.childFragmentManager)
            }
            14 -> {
                val viewModel = target as ItemsViewModel
                val items = value as ArrayList<*>
                (viewModel.items as StateSubject<Any?>).emit(items)
            }
            15 -> {
                val viewModel = target as ContentViewModel
                viewModel.loadingState.emit(ViewState.DISPLAY_LOADING)
                // The base URL is read once and passed both to the service factory and to
                // subscribeRequest, so the request and its handling use the same value.
                val baseUrl = ApiConfig.getBaseUrl()
                viewModel.subscribeRequest(
                    (ServiceFactory.create(ContentApi::class.java, baseUrl, 60L) as ContentApi).fetchContent(),
                    ResponseConsumer(viewModel, 3),
                    ResultConsumer(viewModel, 5),
                    false,
                    baseUrl
                )
            }
            16 -> {
                val viewModel = target as ContactViewModel
                // Does nothing when there is no CMS data or no contact list; only the first entry
                // keyed "whatsapp_bot" is used, and a null value is not emitted.
                val contactUs = viewModel.appData.getCmsData()?.contactUs ?: return
                val whatsAppContact = contactUs.firstOrNull { it?.key == "whatsapp_bot" }
                val link = whatsAppContact?.value
                if (link != null) {
                    viewModel.whatsAppContact.emit(link)
                }
            }
            17 -> {
                val activity = target as MainActivity
                val dialog = MainPopupDialog()
                dialog.showDialog(activity.supportFragmentManager)
            }
            18 -> {
                val viewModel = target as PlayViewModel
                viewModel.submitEvent.emit(Unit)
            }
            19 -> {
                val viewModel = target as InputViewModel
                viewModel.inputText.emit("")
            }
            20 -> {
                val fragment = target as SelectableListFragment
                val selectable = value as Boolean
                val adapter = fragment.adapter.value
                if (adapter != null) {
                    adapter.isSelectable = selectable
                }
            }
            21 -> {
                val viewModel = target as BetHistoryDetailViewModel
                val historySubject = viewModel.historyData
                val customRoundData = historySubject.value?.customRoundData
                // Stored custom round data is emitted directly; the re-buy request is sent only
                // when that data is null or empty.
                if (!customRoundData.isNullOrEmpty()) {
                    historySubject.value?.customRoundData?.let {
                        viewModel.customRoundEvent.emit(it)
                    }
                } else {
                    viewModel.loadingState.emit(ViewState.DISPLAY_LOADING)
                    val param = ReBuyCancelBetParam(null)
                    // The id may be null when no history has been loaded; the request is still
                    // sent with it.
                    param.id = historySubject.value?.id
                    val baseUrl = ApiConfig.getBaseUrl()
                    viewModel.subscribeRequest(
                        (ServiceFactory.create(BetApi::class.java, baseUrl, 60L) as BetApi).reBuyBet(param),
                        ResultConsumer(viewModel, 8),
                        EventConsumer(viewModel, 5),
                        false,
                        baseUrl
                    )
                }
            }
            22 -> {
                val fragment = target as ProfileFragment
                val intent = Intent(fragment.getFragmentContext(), WithdrawActivity::class.java)
                intent.putExtra("OPEN_TYPE", "PROFILE")
                fragment.startActivity(intent)
            }
            23 -> {
                val viewModel = target as BankAccountViewModel
                val index = value as Int
                // Any missing link in the chain (profile, bank list, entry or id) returns early,
                // before the loading state is shown. The index must lie inside userBanks.
                val userBanks = viewModel.profile.value?.userBanks ?: return
                val bank = userBanks[index] ?: return
                val id = bank.id ?: return
                viewModel.loadingState.emit(ViewState.DISPLAY_LOADING)
                val param = RemoveBankParam(null, null)
                // The delete request carries a signature over the same id string it sends as
                // bankAccountId, so both must come from the same id value.
                val signature = viewModel.signatureHelper.sign(id.toString())
                param.bankAccountId = id.toString()
                param.deleteSignature = signature
                val baseUrl = ApiConfig.getBaseUrl()
                viewModel.subscribeRequest(
                    (ServiceFactory.create(BankApi::class.java, baseUrl, 60L) as BankApi).removeBank(param),
                    DataConsumer(viewModel, 6),
                    StateConsumer(viewModel, 5),
                    false,
                    baseUrl
                )
            }
            25 -> {
                val fragment = target as WebLinkFragment
                val url = value as String
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            26 -> {
                val viewModel = target as SubmitViewModel
                viewModel.startEvent.emit(Unit)
                viewModel.loadingState.emit(ViewState.DISPLAY_LOADING)
            }
            27 -> {
                val viewModel = target as TextInputViewModel
                val text = value as CharSequence
                viewModel.text.emit(text.toString())
            }
            else -> {
                // Every kind not listed above, 24 included, falls through to this branch, which
                // needs a SettingActivity target.
                val activity = target as SettingActivity
                activity.supportFragmentManager.showCommonParentDialog(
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

    override fun onComplete(task: Task<String>) {
        val viewModel = target as FcmViewModel
        val sessionManager = viewModel.sessionManager
        if (task.isSuccessful) {
            val token = task.result
            // The token is saved first and then read back through the session manager, so the
            // value sent is whatever the session manager returns after the save.
            sessionManager.preferences.save(token, "FCM_TOKEN")
            viewModel.loadingState.emit(ViewState.DISPLAY_LOADING)
            val params = UpdateFcmParams(null)
            params.fcmToken = sessionManager.getFcmToken()
            val baseUrl = ApiConfig.getBaseUrl()
            viewModel.subscribeRequest(
                (ServiceFactory.create(FcmApi::class.java, baseUrl, 60L) as FcmApi).updateFcmToken(params),
                ApiResponseConsumer(viewModel, 5),
                ResponseConsumer(viewModel, 4),
                true,
                baseUrl
            )
            return
        }
        // When the task failed without an exception, the message becomes the text "null", because
        // toString is called on a null value.
        viewModel.errorMessage.emit(task.exception?.message.toString())
    }
}
