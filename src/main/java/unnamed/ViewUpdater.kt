/*
 * Bundles four callback roles in one class, each driven by the `target` object given at
 * construction. `accept` is an RxJava consumer that branches on `kind` and acts on `target` with
 * the emitted `data`: it launches screens, sets view-model values, fills views, shows confirm
 * dialogs or checks password input. `onApplyWindowInsets` pads a view by the system bar and
 * keyboard insets. `create` hands `target` to Firebase components unchanged, and `construct`
 * builds an empty `EnumMap` for Gson from `target` read as a `Type`. Only `accept` reads `kind`.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer


import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewActivity
import com.evneren.star4d.base.BaseWebViewModel
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.authenticate.model.SocialRegisterModel
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.home.model.HomeMenuModel
import com.evneren.star4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.Currency
import com.evneren.star4d.server.response.GetAffiliateGroupData
import com.evneren.star4d.server.response.JsonGetVersion
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

/**
 * `accept`, `onApplyWindowInsets` and `construct` all cast `target`, so an instance only works in
 * the role that its target's type fits.
 */
class ViewUpdater : Consumer<Any?>, OnApplyWindowInsetsListener, ComponentFactory<Any?>, ObjectConstructor<Any> {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 3, 11 and 12 have no branch and fall into the else case, so target must then be a
     * ChangePasswordViewModel and data a Boolean.
     */
    override fun accept(data: Any?) {
        // Each branch casts `target`, and in most branches `data`, to one fixed type, so the kind
        // passed at construction must match the objects wired to it.
        when (kind) {
            0 -> {
                val spinnerFragment = target as BaseFragment
                val model = data as SpinnerModel
                // Opens the picker screen with the model in the "OBJECT" extra. Kind 9 does the
                // same from a dialog fragment.
                spinnerFragment.startActivity(
                    Intent(spinnerFragment.requireContext(), SpinnerPickerActivity::class.java)
                        .putExtra("OBJECT", model)
                )
            }
            1 -> {
                val binder = target as AffiliateGroupBinder
                val info = data as GetAffiliateGroupData
                binder.groupEditText.setEditTextText(info.name)
            }
            2 -> {
                val viewModel = target as BetDialogViewModel
                // The `!= false` test treats a null state as expanded, so an unset state still
                // collapses and resets the offset to 0.
                if (viewModel.expandedState.value != false) {
                    viewModel.expandedUpdate.value = false
                    viewModel.offsetValue.value = 0.0f
                }
            }
            4 -> {
                val holder = target as ActivityBetThreeBinding
                holder.checkBox.isChecked = data as Boolean
            }
            5 -> {
                val viewModel = target as BetOneViewModel
                // Emits Unit as a bare signal and ignores `data`.
                viewModel.confirmEvent.value = Unit
            }
            6 -> {
                val binding = target as ChangeDisplayFontSizeBinding
                val password = data as String
                binding.labelTextView.text = password
            }
            7 -> {
                val holder = target as OrderViewHolder
                // Clears both inputs and ignores `data`.
                holder.binding.firstInput.text = ""
                holder.binding.secondInput.text = ""
            }
            8 -> {
                val viewModel = target as BonusCommissionViewModel
                val position = data as Int
                // A null list or a null entry at that position leaves the current selection as it
                // is.
                viewModel.commissionList.value?.get(position)?.let {
                    viewModel.selectedCommission.value = it
                }
            }
            9 -> {
                val spinnerPickerFragment = target as BaseDialogFragment
                val model = data as SpinnerModel
                spinnerPickerFragment.startActivity(
                    Intent(spinnerPickerFragment.requireContext(), SpinnerPickerActivity::class.java)
                        .putExtra("OBJECT", model)
                )

            }
            10 -> {
                val viewModel = target as FontSizeViewModel
                // With no current size the branch returns and nothing changes.
                val currentSize = viewModel.currentFontSize.value ?: return
                // If the display model is missing, the max counts as 0 and the step as 0. For
                // example, a current size of 14 with max 20 and step 2 becomes 16, and a size of
                // 20 stays unchanged.
                if (currentSize < (viewModel.displaySizeModel.value?.displayMax ?: 0f)) {
                    val step = viewModel.displaySizeModel.value?.displayStep ?: 0f
                    viewModel.updatedFontSize.value = currentSize + step
                }
            }
            13 -> {
                val activity = target as CustomAppNameAndIconActivity
                // The confirm dialog's answer is handled by `DialogConfirmAction` with kind 2.
                ViewUtils2.showCommonDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(
                        activity.getString(R.string.custom_app_name_and_icon),
                        activity.getString(R.string.app_will_close_once_changes_is_made_please_reopen_app_to_continue_using_out_service),
                        activity.getString(R.string.confirm),
                        activity.getString(R.string.cancel),
                        R.drawable.ic_custom_gradient_24dp,
                        true
                    ),
                    DialogConfirmAction(activity, 2)
                )

            }
            14 -> {
                val activity = target as CustomSplashScreenActivity
                val customSplash = data as JsonGetVersion
                // A response without data skips the version check.
                customSplash.data?.let {
                    activity.checkAppVersion(it)
                }

            }
            15 -> {
                val activity = target as DepositActivity
                val model = data as BaseWebViewModel
                // The page address and title travel under the "URL" and "TITLE" extras.
                activity.startActivity(Intent(activity.activityContext(), BaseWebViewActivity::class.java).putExtra("URL",model.url).putExtra("TITLE",model.title))
            }
            16 -> {
                val viewModel = target as WalletViewModel
                viewModel.textInput.value = data as String
            }
            17 -> {
                val viewModel = target as MemberListViewModel
                val isChecked2 = data as Boolean
                // Changes the selected item object in place. A null selection ignores `data`.
                viewModel.selectedItem.value?.isChecked = isChecked2

            }
            18 -> {
                val viewModel = target as DepositViewModel2
                viewModel.refresh()
            }
            19 -> {
                val fragment = target as HomeFragment
                ActivityLauncher.launch(
                    fragment.hostContext(),
                    BetOneActivity::class.java,
                    null
                )

            }
            20 -> {
                val viewModel = target as HomeViewModel
                // The user counts as logged in only if a non-empty access token exists, so missing
                // user info means logged out.
                viewModel.isLoggedIn.value = viewModel.sessionManager.getUserInfo()?.accessToken.isNullOrEmpty().not()
                // Falls back to an empty message when there is no CMS data.
                viewModel.scrollingMessage.value = viewModel.sessionManager.getCmsData()?.scrollingMessage ?: ""

                // The menu is built in a fixed order: these six entries, then the optional
                // referral entry, then daily check-in last.
                val menuList = arrayListOf(
                    HomeMenuModel(R.string.deposit, R.drawable.ic_deposit_gradient_24dp,HomeMenuType.DEPOSIT),
                    HomeMenuModel(R.string.bet_now,R.drawable.ic_revamp_menu_bet_one_24dp,HomeMenuType.BET_1),
                    HomeMenuModel(R.string.bet_2,R.drawable.ic_home_bet_two,HomeMenuType.BET_2),
                    HomeMenuModel(R.string.bet_3,R.drawable.ic_home_bet_three,HomeMenuType.BET_3),
                    HomeMenuModel(R.string.result,R.drawable.ic_home_live_result,HomeMenuType.LIVE_RESULT),
                    HomeMenuModel(R.string.order_history,R.drawable.ic_revamp_menu_order_24dp,HomeMenuType.ORDERS)
                )

                // The comparison with false adds referral only when CMS data exists and
                // `isAffiliate` is false. Null CMS data leaves it out, so the list has seven or
                // eight entries.
                if (viewModel.sessionManager.getCmsData()?.isAffiliate == false) {
                    menuList.add(
                        HomeMenuModel(
                            R.string.commission,
                            R.drawable.ic_revamp_menu_referral_24dp,
                            HomeMenuType.REFERRAL
                        )
                    )
                }

                menuList.add(
                    HomeMenuModel(
                        R.string.daily_check_in,
                        R.drawable.ic_calendar_gradient_24dp,
                        HomeMenuType.DAILY_CHECK_IN
                    )
                )

                viewModel.menuList.value = menuList

                // Emits 0, 1, 2 and so on on the computation scheduler, first after one second and
                // then once per second.
                val timer = Observable.interval(
                    1,
                    1,
                    TimeUnit.SECONDS,
                    Schedulers.computation()
                )

                // Each tick is mapped by `IntervalMappers.TICK` and written into `tickerText` by
                // `ValueForwarder` kind 19. The stream is passed to the view model's `observe`.
                viewModel.observe(
                    timer.map(IntervalMappers.TICK),
                    ValueForwarder(viewModel.tickerText, 19)
                )

                // The home data request starts after the menu and ticker are set up.
                viewModel.fetchHomeData()
            }
            21 -> {
                val fragment = target as LoginFragment
                fragment.startActivity(Intent(fragment.fragmentContext(), MainActivity::class.java))
                // Finishing the host activity takes it off the back stack, so Back from the main
                // screen does not return to login.
                fragment.requireActivity().finish()
            }
            22 -> {
                val viewModel = target as PasswordViewModel
                val model = data as SocialRegisterModel
                // The state is set to SUCCESS first, but without a stored token it switches to
                // DISPLAY_LOADING. Registration is then left to `CallbackAdapter` kind 1 with the
                // same model once the token task completes, and the return keeps `socialRegister`
                // from running right away.
                viewModel.loadingState.value = LoadingState.SUCCESS
                // No stored token yet: request the FCM token first
                if (viewModel.tokenStore.getToken().isNullOrEmpty()) {
                    viewModel.loadingState.value = LoadingState.DISPLAY_LOADING

                    FirebaseMessaging.getInstance().token.addOnCompleteListener(CallbackAdapter(1, viewModel, model))
                    return
                }
                viewModel.socialRegister(model)
            }
            23 -> {
                val binder = target as MainViewBinder
                val isVisible = data as Boolean
                binder.indicatorView.run {
                    visible(isVisible, false)
                }
            }
            24 -> {
                val viewModel = target as DailyCheckInViewModel
                viewModel.checkIn()
            }
            25 -> {
                val activity = target as OrderDetailActivity
                // The dialog has an empty title, and `CancelOrderAction` receives the answer.
                ViewUtils2.showCommonDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(
                        "",
                        activity.getString(R.string.confirm_to_cancel_order),
                        activity.getString(R.string.confirm),
                        activity.getString(R.string.cancel),
                        R.drawable.ic_close_24dp,
                        true
                    ),
                    CancelOrderAction(activity)
                )
            }
            26 -> {
                val viewModel = target as PackageListViewModel
                viewModel.selectedText.value = data as String
            }
            27 -> {
                val fragment = target as TransferFragment
                val message = data as String
                // The message goes to the new dialog under the "STRING" argument.
                val messageDialog = PromotionDetailsFragment()
                val bundle = Bundle()
                bundle.putString("STRING", message)
                messageDialog.arguments = bundle
                // The new dialog is shown on the parent manager, so it lives beside this dialog
                // rather than inside it and stays when this one is dismissed. Dismissing with
                // state loss allowed does not throw if state was already saved.
                messageDialog.showDialog(fragment.parentFragmentManager)
                fragment.dismissAllowingStateLoss()
            }
            28 -> {
                val binder = target as ActivityResetPasswordBinding
                val currency = data as Currency
                // Shows the chosen currency's mobile code and flag as the field prefix.
                binder.mobileCodeView.setPrefixTextAndImage(currency.mobileCode, currency.flag)
            }
            else -> {
                // With `hasPass` true, an invalid password comes before a mismatch. For example,
                // "abc" that fails `isValidPassword` gives the invalid message, while a valid
                // password that differs from the confirmation gives the mismatch message. A null
                // password with a null confirmation falls through to the last case.
                val viewModel = target as ChangePasswordViewModel
                val hasPass = data as Boolean
                val password = viewModel.password.value?.toString()
                val confirmPassword = viewModel.confirmPassword.value?.toString()
                val resId = when {
                    hasPass && password != null && !password.isValidPassword() -> {
                        R.string.password_invalid_error_message
                    }
                    hasPass && password != confirmPassword -> {
                        R.string.password_is_not_matched
                    }
                    else -> {
                        // This case covers `hasPass` false and input that passes both checks.
                        // Returning here skips the shared call below, so only one validation
                        // message is set.
                        Logger.updateValidation(R.string.confirm_password_is_required, hasPass, null, 2, viewModel.confirmPasswordValidation)
                        return
                    }
                }
                Logger.updateValidation(resId, false, null, 2, viewModel.confirmPasswordValidation)
            }
        }
    }

    /**
     * Returns `target` as is and never reads the container.
     */
    override fun create(container: ComponentContainer): Any? = target

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The binding is used only for its root id, which serves as the tag key for the saved
        // padding.
        val binding = target as ViewBinding
        // 519 is the combined type mask of the bar insets applied here
        val navBars = insets.getInsets(519)
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

        // The original padding is kept as a tag so repeated insets do not add up
        val initialPadding = view.getTag(binding.root.id) as? Rect
            ?: Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom).also {
                view.setTag(binding.root.id, it)
            }

        // Left, top and right add the bar insets, while the bottom adds the larger of the bar and
        // keyboard insets. For example, with a base of 16, a nav bar of 48 and a keyboard of 300,
        // the bottom becomes 316 instead of 364.
        view.setPadding(
            initialPadding.left + navBars.left,
            initialPadding.top + navBars.top,
            initialPadding.right + navBars.right,
            initialPadding.bottom + maxOf(navBars.bottom, ime.bottom)
        )

        // The insets are returned unchanged, so nothing is consumed here.
        return insets
    }

    /**
     * Target must be a parameterized EnumMap type whose first argument is a plain class; anything
     * else throws JsonIOException.
     */
    override fun construct(): Any {
        val t = target as Type

        if (t !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $t")
        }

        // For a type such as `EnumMap<Color, String>` this gives the `Color` class. A wildcard or
        // type variable in that slot is not a `Class` and is rejected below.
        val enumType = t.getActualTypeArguments()[0]
        if (enumType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $t")
        }

        // The cast to `Class<Nothing>` meets the map's enum key bound. The returned map is empty,
        // and `EnumMap` rejects keys of any other class at runtime.
        @Suppress("UNCHECKED_CAST")
        val rawEnumType = enumType as Class<Nothing>
        return EnumMap<Nothing, Any?>(rawEnumType)
    }
}
