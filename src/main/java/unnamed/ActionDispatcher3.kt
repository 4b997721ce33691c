/*
 * Performs one UI or view-model action per event, with the action fixed by caseId when the
 * instance is built. The class implements both an RxJava Consumer and a Gson ObjectConstructor,
 * and the two paths share only the target field. accept casts target and value to the types that
 * caseId expects, so the creator must pair each caseId with a matching target or the cast throws
 * ClassCastException. Most cases either push a value into a subject on a view model or start an
 * activity. construct instead reads target as a reflected generic Type and builds an empty EnumSet
 * for it.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import com.evneren.star4d.common.view.CustomProviderKeyboard
import com.evneren.star4d.module.main.ui.activity.ContactUsActivity
import com.evneren.star4d.base.SpinnerOutputModel

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewActivity
import com.evneren.star4d.base.BaseWebViewModel
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.TransferActivity
import com.evneren.star4d.server.response.Currency
import com.evneren.star4d.server.response.Package
import com.evneren.star4d.server.response.ContactUs
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.EnumSet

// Routes an event to the handler chosen by caseId; as a factory it creates an empty EnumSet for the reflected set type.
class ActionDispatcher3(val target: Any?, val caseId: Int) : Consumer<Any?>, ObjectConstructor<Any> {
    /**
     * A single when on caseId picks the branch, and each branch casts target with "as", so a
     * mismatched target fails before any work is done. caseId 11 and any value above 28 fall to
     * the final branch. The shape of value depends on the case: a Currency, a String, a Boolean,
     * an Int, a Pair, a list or a model, and several cases ignore it.
     */
    override fun accept(value: Any?) {
        when(caseId) {
            0 -> (target as ActivityResetPasswordBinding).let { t ->
                val item = value as Currency
                // The value must be a Currency, whose mobileCode and flag become the prefix text
                // and image of the mobile code field.
                t.mobileCodeEditText.setPrefixTextAndImage(item.mobileCode, item.flag)
            }
            1 -> (target as BetDialogViewModel).let { t ->
                t.eventManager.post("SKIP_UPDATE", null)
                t.skipUpdateEvent.onNext(Unit)
            }
            2 -> (target as BaseFragment).let { t ->
                when (value as LoadingState?) {
                    LoadingState.DISPLAY_LOADING -> {
                        try {
                            if (t.activity != null) {
                                // runOnUiThread runs the task at once when already on the main
                                // thread, and posts it otherwise.
                                t.requireActivity().runOnUiThread(
                                    RefreshTask(t,
                                    2
                                ))
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.HIDE_LOADING -> {
                        try {
                            if (t.activity != null) {
                                t.requireActivity().runOnUiThread(
                                    DismissTask(t,
                                    3
                                ))
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.HIDE_PTR -> {
                        // The refresh spinner is stopped on the calling thread before the
                        // attachment check, so it stops even when no task is posted; a null layout
                        // skips this step.
                        t.swipeRefreshLayout?.setRefreshing(false)
                        try {
                            if (t.activity != null) {
                                t.requireActivity().runOnUiThread(
                                    HidePtrTask(t,
                                    1
                                ))
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.NO_INTERNET -> {
                        t.swipeRefreshLayout?.setRefreshing(false)
                        try {
                            if (t.activity != null) {
                                t.requireActivity().runOnUiThread(
                                    StopRefreshTask(t,
                                    0
                                ))
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.UNKNOWN_EXCEPTION -> {
                        t.swipeRefreshLayout?.setRefreshing(false)
                        try {
                            if (t.activity != null) {
                                t.requireActivity().runOnUiThread(
                                    ShowMessageTask(t,
                                        1
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.UNDER_MAINTENANCE -> {
                        t.swipeRefreshLayout?.setRefreshing(false)
                        try {
                            if (t.activity != null) {
                                t.requireActivity().runOnUiThread(
                                    HideLoadingTask(t,
                                        1
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    else -> {
                    }
                }
            }
            3 -> (target as ActivityBetThreeBinding).let { t ->
                val text = value as String
                // The value must be a String.
                t.betThreeInputEditText.setText(text)
            }
            4 -> (target as DailyCheckInViewModel).let { t ->
                val dataPair = value as Pair<*, *>
                // The value is a Pair; only its first element is compared, and any type other than
                // "BO_REFRESH" leaves the balance unchanged.
                val type = dataPair.first as String?
                val data = dataPair.second as Intent?
                if (type == "BO_REFRESH") {
                    t.refreshBalance()
                }
            }
            5 -> (target as CustomProviderKeyboard).let { t ->
                val state = t.viewModel.keypadState
                state.isActive.onNext(true)
                state.isExpanded.onNext(false)
                state.isLocked.onNext(false)
                state.notifyChanged()
            }
            6 -> (target as ResetViewModel2).let { t ->
                t.onRetryClick()
            }
            7 -> (target as ItemListFragment).let { t ->
                val isSelectable = value as Boolean
                // The value must be a Boolean; if the adapter subject holds null, nothing changes.
                t.adapter.getValue()?.isSelectable = isSelectable
            }
            8 -> (target as WalletViewModel).let { t ->
                // both inputs are checked so that every empty one reports its error
                var isValid = true
                // Worked example: first is "abc" and second is "", so only secondInputError fires,
                // isValid becomes false and submit is skipped.
                val first = t.firstInput.getValue()
                if (first.isNullOrEmpty()) {
                    t.firstInputError.onNext(Unit)
                    isValid = false
                }
                val second = t.secondInput.getValue()
                if (second.isNullOrEmpty()) {
                    t.secondInputError.onNext(Unit)
                    isValid = false
                }
                if (isValid) {
                    // The loading flag is raised before submit starts.
                    t.isLoading.onNext(true)
                    t.submit()
                }
            }
            9 -> (target as DialogFragment).let { t ->
                t.dismissAllowingStateLoss()
            }
            10 -> (target as FontSizeViewModel).let { t ->
                val fontSize = t.displayScale.getValue()
                if (fontSize != null) {
                    val model = t.fontDisplayMinMax.getValue()
                    if (fontSize > (model?.displayMin ?: 0.0f)) {
                        t.setDisplaySize(fontSize - (t.fontDisplayMinMax.getValue()?.displayStep ?: 0.0f))
                    }
                }
            }
            12 -> (target as CustomAppNameAndIconActivity).let { t ->
                val selectedIndex = value as Int
                val packageManager = t.packageManager
                val packageName = "com.evneren.star4d".replace(".staging", "")
                // enables only the launcher entry at the selected index and disables the others
                listOf(
                    packageName + ".module.authenticate.ui.activity.SplashScreenActivity",
                    packageName + ".CustomGmailLauncherActivity",
                    packageName + ".CustomCameraLauncherActivity",
                    packageName + ".CustomGameLauncherActivity"
                ).forEachIndexed { index, className ->
                    packageManager.setComponentEnabledSetting(
                        ComponentName(t.activityContext(), className),
                        if (index == selectedIndex) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
            }
            13 -> (target as CustomSplashScreenActivity).let { t ->
                t.startActivity(Intent(t.activityContext(), MainActivity::class.java))
                t.finish()
            }
            14 -> (target as Fragment).let { t ->
                val model = value as BaseWebViewModel
                val intent = Intent(t.requireContext(), BaseWebViewActivity::class.java)
                // The web view activity receives the model's url and titleId under the "URL" and
                // "TITLE_ID" extras.
                intent.putExtra("URL", model.url)
                intent.putExtra("TITLE_ID", model.titleId)
                t.startActivity(intent)
            }
            15 -> (target as TransferViewModel).let { t ->
                val validation = t.amountValidation
                // The value says whether an amount was entered. Example: true with amount 0
                // reports amount_must_greater_than_zero as invalid and returns early, so the
                // required check cannot overwrite it. True with 50 reports amount_is_required as
                // valid, and false reports it as invalid.
                val hasAmount = value as Boolean
                if (hasAmount) {
                    val amount = t.amount.getValue()?.toString()?.toDouble()
                    if (amount!! <= 0.0) {
                        Logger.updateValidation(R.string.amount_must_greater_than_zero, false, null, 2, validation)
                        return
                    }
                }
                Logger.updateValidation(R.string.amount_is_required, hasAmount, null, 2, validation)
            }
            16 -> (target as EmailViewModel).let { t ->
                val hasEmail = value as Boolean
                // The value is true when an email is present, and it becomes the validity passed
                // to updateValidation.
                Logger.updateValidation(R.string.email_is_required, hasEmail, null, 2, t.emailValidation)
            }
            17 -> (target as ContactUsActivity).let { t ->
                val items = value as ArrayList<ContactUs>
                // The value must be an ArrayList of ContactUs; nothing happens when the adapter
                // subject is empty.
                t.adapter.getValue()?.setItems(items)
            }
            18 -> (target as SpinnerViewModel).let { t ->
                t.selectedItem.onNext(value as SpinnerOutputModel)
            }
            19 -> (target as WalletFragment).let { t ->
                NavigationUtils.openActivity(t.requireContext(), DepositActivity::class.java, null)
            }
            20 -> (target as EmailViewModel).let { t ->
                t.clickEvent.onNext(Unit)
            }
            21 -> (target as MemberReportViewModel).let { t ->
                t.refreshEvent.onNext(Unit)
                t.loadingState.onNext(LoadingState.DISPLAY_LOADING)
            }
            22 -> (target as MainActivity).let { t ->
                t.startActivity(Intent(t.activityContext(), SettingActivity::class.java))
            }
            23 -> (target as DailyCheckInViewModel).let { t ->
                val currentPage = t.selectedTab
                val dataPair = value as Pair<*, *>
                val type = dataPair.first as String?
                val data = dataPair.second as Intent?
                if (type == "NAVIGATE_LOGIN") {
                    if (currentPage.getValue() != MainTab.LOGIN) {
                        currentPage.onNext(MainTab.LOGIN)
                        t.refresh()
                    }
                } else if (type == "WALLET_BALANCE") {
                    val balance = data?.getStringExtra("STRING")
                    if (balance != null) {
                        t.username.onNext(balance)
                    }
                }
            }
            24 -> (target as TransferViewModel).let { t ->
                t.selectedValue.onNext(value as String)
            }
            25 -> (target as ForgotViewModel).let { t ->
                t.showLoading.onNext(true)
                t.submit()
            }
            26 -> (target as DepositViewModel2).let { t ->
                val text = t.currentText.getValue()
                if (text != null) {
                    t.textEvent.onNext(text)
                }
            }
            27 -> (target as PackageListViewModel).let { t ->
                val packageInfo = t.packageInfo
                // index of the rank matching the selected key, first rank otherwise
                var selectedIndex = 0
                // The loop never breaks, so the last matching rank wins, and the match is
                // case-sensitive. Example: with rank keys ["A", "B"] and selected "B" the index is
                // 1; with no match it stays 0.
                packageInfo.getValue()?.rankList?.forEachIndexed { index, rank ->
                    if (rank?.rankKey.equals(t.selectedRankKey.getValue(), false)) {
                        selectedIndex = index
                    }
                }
                val list = ArrayList<Package?>()
                val packageData = packageInfo.getValue()?.rankList?.get(selectedIndex)?.packageData
                for (item in packageData!!) {
                    // Items whose id matches a listed case get a fixed list of provider drawables;
                    // other ids keep their existing list.
                    when (item?.id) {
                        "MPTSBKW" -> item?.providerImageDrawableIdList = arrayListOf(
                            R.drawable.ic_magnum,
                            R.drawable.ic_pmp,
                            R.drawable.ic_toto,
                            R.drawable.ic_sabah,
                            R.drawable.ic_sarawak,
                            R.drawable.ic_sandakan,
                            R.drawable.ic_singapore
                        )
                        "GNL" -> item?.providerImageDrawableIdList = arrayListOf(
                            R.drawable.ic_good_4d,
                            R.drawable.ic_lucky_hari_hari,
                            R.drawable.ic_perdana
                        )
                        "H" -> item?.providerImageDrawableIdList = arrayListOf(R.drawable.ic_gd_lottery)
                        "E" -> item?.providerImageDrawableIdList = arrayListOf(R.drawable.ic_nine_lotto)
                    }
                    // Every item is added in source order, including null items and items with
                    // unmatched ids.
                    list.add(item)
                }
                t.packageList.onNext(list)
            }
            28 -> (target as BankRemoveFragment).let { t ->
                val position = value as Int
                ViewUtils2.showCommonDialog(
                    t.childFragmentManager,
                    CommonDialogModel(
                        t.getString(R.string.remove_bank_details),
                        t.getString(R.string.confirm_to_remove),
                        t.getString(R.string.yes),
                        t.getString(R.string.no),
                        R.drawable.ic_remove_bank_gradient_24dp,
                        true
                    ),
                    RemoveBankCallback(t, position)
                )
            }
            else -> (target as DialogFragment).let { t ->
                val text = value as String
                // This branch handles caseId 11 and every value above 28. The String value reaches
                // TransferActivity as the "STRING" extra, and the dialog is dismissed after that
                // activity is started.
                val intent = Intent(t.requireContext(), TransferActivity::class.java)
                intent.putExtra("STRING", text)
                t.startActivity(intent)
                t.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Example: for a target type of EnumSet<Color>, where Color is an enum, the single type
     * argument is Color's Class, and the result is EnumSet.noneOf(Color). EnumSet.noneOf throws
     * ClassCastException when that class is not an enum.
     */
    override fun construct(): Any {
        val setType = target as Type?
        if (setType !is ParameterizedType) throw JsonIOException("Invalid EnumSet type: $setType")
        // EnumSet takes one type argument, so index 0 is its element type.
        val elementType = setType.actualTypeArguments[0]
        if (elementType !is Class<*>) throw JsonIOException("Invalid EnumSet type: $setType")
        // Throws JsonIOException unless target is a ParameterizedType whose first type
        // argument is a concrete Class; the returned EnumSet is always empty.
        @Suppress("UNCHECKED_CAST") // EnumSet requires Class<E>; the element type is only known at runtime
        val enumType = elementType as Class<Nothing>
        return EnumSet.noneOf(enumType)
    }
}
