/*
 * Routes one value to one of many screens: accept switches on caseId, casts target to the screen,
 * binding or view model that case expects, and casts the value to the type that case reads.
 * Whoever builds the consumer fixes the pairing of caseId, target type and value type, and a wrong
 * pairing fails with a ClassCastException. Cases write into views, push values into view-model
 * subjects, update validation state, start or finish activities, or start API calls through
 * callApi under a freshly generated request id.
 */
package unnamed


import androidx.viewbinding.ViewBindings

import io.reactivex.rxjava3.functions.Consumer

import android.content.Intent
import android.view.View

import com.evneren.star4d.R
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.module.account.ui.activity.EditProfileActivity
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.main.model.FontDisplaySizeModel
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import com.evneren.star4d.module.rebate.ui.activity.AddCommissionPlanActivity
import com.evneren.star4d.server.body.AddAffiliateMemberParam
import com.evneren.star4d.server.response.Article
import com.evneren.star4d.server.response.CmsDataCover
import com.evneren.star4d.server.response.ContactUs
import com.evneren.star4d.server.response.GetAffiliateGroupData
import com.evneren.star4d.server.response.PaymentGateway
import com.evneren.star4d.server.response.User
import unnamed.ChangePasswordViewModel
import com.evneren.star4d.module.main.ui.activity.ContactUsActivity
import com.evneren.star4d.server.response.HistoryData
import com.evneren.star4d.server.response.ReferralUser

/**
 * Handles a value for one of several screens; [caseId] selects the handler and [target] is the screen object it acts on.
 */
class ScreenEventConsumer(val target: Any, val caseId: Int) : Consumer<Any>, ActionDispatcher.Listener {

    /**
     * Ignores finder and fixes caseId at 19, the WhatsApp contact lookup on a WalletViewModel.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: WalletViewModel, finder: ViewBindings) : this(viewModel, 19)

    /**
     * The value t is unused by cases that only act on target, such as 1, 11, 12, 13 and 16.
     */
    override fun accept(t: Any) {
        when (caseId) {
            0 -> {
                val binding = target as DialogRenameUsernameBinding
                binding.usernameEditText.setEditTextText(t as String)
            }
            1 -> {
                (target as AddCommissionPlanActivity).finish()
            }
            // Maps each signup field through its check into the matching validation subscriber.
            // Only if all four validations are valid does it then show loading and send
            // addNewMember, built from the current username as mobile, the password, the full name
            // and the selected group id.
            2 -> {
                val viewModel = target as SignupViewModel
                val fullName = viewModel.fullName
                viewModel.subscribe(fullName.map(FullNameCheck.INSTANCE), ScreenFieldConsumer(viewModel, 2))
                val password = viewModel.password
                viewModel.subscribe(password.map(PasswordCheck.INSTANCE), ScreenInputConsumer(viewModel, 2))
                val username = viewModel.username
                viewModel.subscribe(username.map(UsernameCheck.INSTANCE), SwitchConsumer(viewModel, 0))
                val selectedGroup = viewModel.selectedGroup
                viewModel.subscribe(selectedGroup.map(GroupCheck.INSTANCE), ActionCallback(viewModel, 1))
                val validations = listOf(
                    viewModel.fullNameValidation,
                    viewModel.passwordValidation,
                    viewModel.usernameValidation,
                    viewModel.groupValidation
                )
                if (PasswordCheck.isAllValid(validations)) {
                    viewModel.loadingState.onNext(LoadingState.DISPLAY_LOADING)
                    val addAffiliateMemberParam = AddAffiliateMemberParam()
                    addAffiliateMemberParam.setMobile(username.value)
                    addAffiliateMemberParam.setPassword(password.value)
                    addAffiliateMemberParam.setName(fullName.value)
                    val group: GetAffiliateGroupData? = selectedGroup.value
                    // A null group or group id sends a null affiliate group.
                    addAffiliateMemberParam.setAffiliateGroup(group?.id?.toInt())
                    // A fresh id is generated per call and used both to create the API client and
                    // to tag callApi.
                    val requestId = BaseViewModel.generateRandomId()
                    viewModel.callApi(
                        ApiClient.create(AffiliateApi::class.java, requestId, 60L).addNewMember(addAffiliateMemberParam),
                        ApiSuccessConsumer(viewModel, 0),
                        ApiErrorConsumer(viewModel, 0),
                        true,
                        requestId
                    )
                }
            }
            3 -> {
                (target as BetThreeViewModel).toggleState.onNext(t as Boolean)
            }
            4 -> {
                val activity = target as BetOneActivity
                val model = t as SpinnerModel
                val intent = Intent(activity.activityContext(), SpinnerPickerActivity::class.java)
                // OBJECT is the extra key used both here and in case 26.
                intent.putExtra("OBJECT", model)
                activity.startActivity(intent)
            }
            5 -> {
                (target as BetTwoBinding).toolbarLayout.tToolbarTextTitle.setText(t as String)
            }
            6 -> {
                (target as BlogDetailsDialogFragment).selectedArticle.onNext(t as Article)
            }
            7 -> {
                // Unchecked cast, so the value must be an ArrayList of ContactUs. Nothing happens
                // while the adapter holder is empty.
                val itemsUpdate = t as ArrayList<ContactUs>
                (target as ContactUsActivity).adapter.value?.setItems(itemsUpdate)
            }
            8 -> {
                val binding = target as AddCommissionPlanBinding
                binding.planNameEditText.setEditTextText(t as String)
            }
            // Steps the font size down by the display model's step while the size is above the
            // minimum. For example, size 16 with minimum 12 and step 2 emits 14, while size 12
            // emits nothing. With no display model the minimum and step are both 0, so any
            // positive size is re-emitted unchanged.
            9 -> {
                val viewModel = target as FontSizeViewModel
                val fontSize = viewModel.fontSize.value
                if (fontSize != null) {
                    val model: FontDisplaySizeModel? = viewModel.displaySize.value
                    if (fontSize > (model?.minSize ?: 0.0f)) {
                        val currentModel: FontDisplaySizeModel? = viewModel.displaySize.value
                        viewModel.newFontSize.onNext(fontSize - (currentModel?.step ?: 0.0f))
                    }
                }
            }
            // With input present, an invalid confirm password reports
            // password_invalid_error_message, and a valid one that differs from newPassword
            // reports password_is_not_matched; both of these pass false. With no input, or with a
            // matching password, the required message is passed instead, with hasInput as its
            // flag.
            10 -> {
                val viewModel = target as ChangePasswordViewModel
                val confirmPassword = viewModel.confirmPassword
                val validation = viewModel.confirmPasswordValidation
                val hasInput = t as Boolean
                val messageId: Int
                if (hasInput && confirmPassword.value?.let { !AmountFormatter.isValidPassword(it) } == true) {
                    messageId = R.string.password_invalid_error_message
                } else {
                    if (!hasInput || confirmPassword.value == viewModel.newPassword.value) {
                        Logger.updateValidation(R.string.confirm_password_is_required, hasInput, null, 2, validation)
                        return
                    }
                    messageId = R.string.password_is_not_matched
                }
                Logger.updateValidation(messageId, false, null, 2, validation)
            }
            11 -> {
                val viewModel = target as ProfileViewModel
                viewModel.loadingState.onNext(LoadingState.DISPLAY_LOADING)
                val requestId = BaseViewModel.generateRandomId()
                viewModel.callApi(
                    ApiClient.create(ProfileApi::class.java, requestId, 60L).getProfile()!!,
                    ApiResponseConsumer(viewModel, 5),
                    ApiFailureConsumer(viewModel, 3),
                    true,
                    requestId
                )
            }
            12 -> {
                (target as CustomSplashScreenActivity).triggerEvent.onNext(Unit)
            }
            // Asks for the view to be shown when it is GONE and hidden otherwise, so an INVISIBLE
            // view is treated as shown and gets hidden.
            13 -> {
                val binding = target as DepositBinding
                val view = binding.expandableView
                val isShow = view.visibility == View.GONE
                ViewUtils2.setVisible(view, isShow, false)
            }
            // The index is emitted and passed to onGatewayChanged as text even when no gateway
            // list is loaded. A null entry at that index leaves selectedGateway unchanged.
            14 -> {
                val viewModel = target as DepositViewModel2
                val index = t as Int
                viewModel.selectedIndex.onNext(index)
                val gateways = viewModel.paymentGateways.value
                if (gateways != null) {
                    val gateway: PaymentGateway? = gateways[index]
                    if (gateway != null) {
                        viewModel.selectedGateway.onNext(gateway)
                    }
                }
                viewModel.onGatewayChanged(index.toString())
            }
            15 -> {
                val viewModel = target as EmailViewModel
                Logger.updateValidation(R.string.dob_is_required, t as Boolean, null, 2, viewModel.dobValidation)
            }
            16 -> {
                val viewModel = target as HistoryViewModel
                viewModel.refreshFlag.onNext(true)
                viewModel.reload()
            }
            17 -> {
                val fragment = target as HomeFragment
                val loadingState = t as LoadingState
                (fragment.binding as FragmentHomeBinding).homeLinearLayout.visibility =
                    if (loadingState == LoadingState.SUCCESS || loadingState == LoadingState.DISPLAY_LOADING)
                        View.VISIBLE else View.GONE
            }
            18 -> {
                // Adds to the existing items rather than replacing them, unlike cases 7 and 24.
                val itemsUpdate = t as ArrayList<ReferralUser?>
                (target as PlayerSearchFragment).adapter.value?.addItems(itemsUpdate)
            }
            // Looks up the contactUs entry keyed whatsapp_forgot in the CMS data, and a non-empty
            // value goes to whatsappContact. Missing CMS data, a missing list, a missing entry or
            // an empty value each emit contactMissingEvent exactly once.
            19 -> {
                val viewModel = target as WalletViewModel
                val contactMissingEvent = viewModel.contactMissingEvent
                val cover: CmsDataCover? = viewModel.cmsRepository.getCmsData()
                if (cover != null) {
                    val contactUs = cover.contactUs
                    if (contactUs != null) {
                        val match: ContactUs? = contactUs.firstOrNull { it?.key == "whatsapp_forgot" }
                        if (match != null) {
                            val value = match.value
                            if (!value.isNullOrEmpty()) {
                                viewModel.whatsappContact.onNext(value)
                                return
                            }
                            contactMissingEvent.onNext(Unit)
                            return
                        }
                    }
                }
                contactMissingEvent.onNext(Unit)
            }
            20 -> {
                val activity = target as MainActivity
                activity.startActivity(Intent(activity.activityContext(), SettingActivity::class.java))
            }
            21 -> {
                (target as DailyCheckInViewModel).refreshEvent.onNext(Unit)
            }
            // Unlike case 16, the refresh flag is set to false before reload.
            23 -> {
                val viewModel = target as MemberReportViewModel
                viewModel.refreshFlag.onNext(false)
                viewModel.reload()
            }
            24 -> {
                val itemsUpdate = t as ArrayList<HistoryData>
                (target as MemberListViewModel).adapter.value?.setItems(itemsUpdate)
            }
            25 -> {
                val viewModel = target as TurnoverReferralViewModel
                // Nothing is emitted while url has no value.
                viewModel.url.value?.let {
                    viewModel.openUrlEvent.onNext(it)
                }
            }
            26 -> {
                val fragment = target as BankRemoveFragment
                val user = t as User
                val intent = Intent(fragment.fragmentContext(), EditProfileActivity::class.java)
                intent.putExtra("OBJECT", user)
                fragment.startActivity(intent)
            }
            // Like cases 2 and 11 it emits DISPLAY_LOADING and sends the request under a fresh id,
            // but it passes false rather than true as the fourth callApi argument.
            27 -> {
                val viewModel = target as ApiHandler
                viewModel.loadingState.onNext(LoadingState.DISPLAY_LOADING)
                val requestId = BaseViewModel.generateRandomId()
                viewModel.callApi(
                    ApiClient.create(PaymentApi::class.java, requestId, 60L).transferWallet(1),
                    ResponseCallback(viewModel, 9),
                    ResultHandler(viewModel, 8),
                    false,
                    requestId
                )
            }
            // Starts MainActivity and then finishes the hosting activity, so Back does not return
            // to registration.
            28 -> {
                val fragment = target as RegisterFragment
                fragment.startActivity(Intent(fragment.fragmentContext(), MainActivity::class.java))
                fragment.requireActivity().finish()
            }
            else -> {
                // Reached for every unmatched caseId, which assumes target is a PasswordViewModel.
                val viewModel = target as PasswordViewModel
                Logger.updateValidation(R.string.phone_number_is_required, t as Boolean, null, 2, viewModel.phoneValidation)
            }
        }
    }
}
