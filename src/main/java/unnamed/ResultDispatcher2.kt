/*
 * Acts as one callback object whose behaviour is picked by caseIndex. accept casts target to the
 * screen, view model or binding that the index expects, then pushes the consumed value into it,
 * starts an activity or triggers a refresh. get instead treats target as a reflective Constructor
 * and builds a new instance with no arguments. The two roles share only the target field. An
 * instance must be used in the role that matches what target holds, because each branch casts
 * without checking and a mismatch throws ClassCastException.
 */
package unnamed


import io.reactivex.rxjava3.functions.Consumer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.evneren.star4d.R
import com.evneren.star4d.base.SpinnerOutputModel
import com.evneren.star4d.common.data.AppsFlyerData
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.common.view.CustomSpinnerEditText
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.body.PlaceBetParam
import com.evneren.star4d.server.response.Bank
import com.evneren.star4d.server.response.HistoryData
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import kotlin.reflect.KClass
import com.google.gson.internal.reflect.ReflectionHelper
import unnamed.BonusCommissionViewModel

/**
 * Routes a consumed value to the handler selected by [caseIndex] on [target],
 * and creates instances through [target] when it holds a no-arg constructor.
 */
class ResultDispatcher2(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : Consumer<Any?>, TypeInstanceFactory<Any?> {
    /**
     * Each branch casts target, and o where it is used, to the types that index expects. o is
     * ignored by branches that only read state from target (3, 4, 8, 11, 20, 23 to 26, 28 and
     * else). Index 10 has no branch of its own, so it reaches the else branch, like any index
     * below 0 or above 28.
     */
    override fun accept(o: Any?) {
        when (caseIndex) {
            // Text from a watched field is turned into a String before it goes to setEditFlag, so
            // any CharSequence is accepted.
            0 -> {
                val viewModel = target as SignupViewModel
                val sequence = o as CharSequence
                viewModel.setEditFlag.accept(sequence.toString())
            }
            // The string is parsed as a URI and opened with a VIEW intent; if no app can handle
            // it, startActivity throws.
            1 -> {
                val fragment: Fragment = target as AppUpdateDialogFragment
                val s = o as String
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(s)))
            }
            2 -> {
                val fragment: Fragment = target as BaseDialogFragment
                val s = o as String
                // An empty message, or an activity that is finishing, shows nothing. Otherwise a
                // MessageRunner is posted to the activity's UI thread, so this branch can be
                // reached from another thread.
                if (s.length != 0 && !fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().runOnUiThread(MessageRunner(1, fragment, s))
                }
            }
            // Asks for confirmation before numbers are cleared; the clearing itself is left to
            // ClearNumberDialogListener, which is given the activity.
            3 -> {
                val activity = target as BetOneActivity
                val supportFragmentManager = activity.supportFragmentManager
                ViewUtils2.showCommonDialog(
                    supportFragmentManager,
                    CommonDialogModel(
                        activity.getString(R.string.clear_number_confirmation_alert_title),
                        activity.getString(R.string.clear_number_confirmation_alert_message),
                        activity.getString(R.string.yes),
                        activity.getString(R.string.cancel),
                        R.drawable.ic_clear_bet_gradient_24dp,
                        false
                    ),
                    ClearNumberDialogListener(activity)
                )
            }
            // Places a bet only when no pool's draw has passed. Draw dates are compared in
            // seconds: a drawDate of 100 against a current time of 200 seconds counts as one
            // expired pool. A pool that is null or has no drawDate counts as 0, so it is always
            // expired.
            4 -> {
                val viewModel = target as BetOneConfirmationViewModel
                val placeBetRelay = viewModel.placeBetParam
                val param = placeBetRelay.getValue()
                // A missing param or pool list acts as an empty list, so the check passes with
                // zero expired.
                val pools = param?.poolSide ?: ArrayList()
                var expiredCount = 0
                for (pool in pools) {
                    val drawDate = pool?.drawDate?.toLong() ?: 0L
                    if (drawDate < System.currentTimeMillis() / 1000L) {
                        expiredCount++
                    }
                }
                // One expired pool is enough to stop the bet and show the alert instead.
                if (expiredCount > 0) {
                    viewModel.alertMessageResId.accept(R.string.pool_date_of_bet_exceed_alert_message)
                } else {
                    // The relay is read again here; if it now holds null, no request is sent and
                    // the loading state is not set.
                    val customParam = placeBetRelay.getValue()
                    if (customParam != null) {
                        viewModel.loadingStatus.accept(LoadingState.DISPLAY_LOADING)
                        // A fresh PlaceBetParam is built rather than sending the relay value.
                        // The pools and the bet data are sent as JSON strings.
                        val placeBetParam = PlaceBetParam()
                        placeBetParam.setProviderId(customParam.providerId)
                        placeBetParam.setBetDate(customParam.betDate)
                        placeBetParam.setBetTotalAmount(customParam.betTotalAmount)
                        // Game codes are gathered in pool order, and a null pool or a pool with no
                        // code adds a null entry.
                        val gameCodes = ArrayList<Any?>()
                        for (pool in customParam.poolSide ?: ArrayList()) {
                            gameCodes.add(pool?.gameCode)
                        }
                        placeBetParam.setPoolSide(JsonCodec.getInstance().toJson(gameCodes))
                        placeBetParam.setBetDateFormat(customParam.betDateFormat)
                        placeBetParam.setBetData(JsonCodec.getInstance().toJson(customParam.betData))
                        // The request tag is made once and passed both to the service factory
                        // and to request.
                        val baseUrl = BaseViewModel.generateRandomId()
                        // BetPlacer is given the built placeBetParam, not the relay value,
                        // together with the view model.
                        viewModel.execute(
                            (ApiClient.create(BetApi::class.java, baseUrl, 180L) as BetApi)
                                .placeBet(placeBetParam),
                            BetPlacer(viewModel, placeBetParam),
                            ApiErrorConsumer(viewModel, 1),
                            false,
                            baseUrl
                        )
                    }
                }
            }
            // o must be an ArrayList, and its element type is not checked.
            5 -> {
                val viewModel = target as ResetViewModel2
                viewModel.resultList.accept(o as ArrayList<Any?>)
            }
            6 -> {
                val fragment = target as DrawListFragment
                val list = o as ArrayList<Any?>
                // If the fragment's adapter relay holds no value, the new list is dropped.
                val adapter: EditableItemModel? = fragment.adapter.getValue() as EditableItemModel?
                adapter?.setItems(list)
            }
            7 -> {
                val viewModel = target as BonusCommissionViewModel
                viewModel.keyword.accept(o as String)
            }
            8 -> {
                val context: Context = target as ChangeDisplayFontSizeActivity
                val intent = Intent(context, CustomSplashScreenActivity::class.java)
                // Assigning flags replaces any flags the Intent had before
                // CustomSplashScreenActivity is started.
                intent.flags = 268468224
                context.startActivity(intent)
            }
            9 -> {
                val handler = target as ChangePasswordViewModel
                val b = o as Boolean
                // The boolean and the password_is_required message go to Logger.updateValidation
                // together with the view model's passwordValidation.
                Logger.updateValidation(R.string.password_is_required, b, null, 2, handler.passwordValidation)
            }
            11 -> {
                val viewModel = target as CurrencyViewModel
                // When the session has no master data, or the data has no currency list,
                // currencyList receives nothing.
                val cover = viewModel.sessionManager.getMasterData()
                if (cover != null) {
                    val currencyList = cover.currencyList
                    if (currencyList != null) {
                        viewModel.currencyList.accept(currencyList)
                    }
                }
            }
            12 -> {
                // The boolean is used directly as the visibility of contentView.
                val binding = target as ItemViewBinding
                ViewUtils2.setVisible(binding.contentView, o as Boolean, false)
            }
            13 -> {
                val activity = target as DepositActivity
                val bank = o as Bank?
                val binding = activity.binding
                // A null bank leaves every field as it was. Otherwise the bank's details fill the
                // inputs and the QR image, bankDetailLayout's visibility is set, and the limits
                // appear both in the minimum amount text and in the min and max inputs.
                if (bank != null) {
                    binding.bankNameInput.setTextValue(bank.name)
                    binding.bankHolderNameInput.setTextValue(bank.bankHolderName)
                    binding.bankAccNoInput.setTextValue(bank.bankAccNo)
                    binding.qrCodeImageView.setImageURI(bank.qrCode)
                    binding.bankDetailLayout.visibility = 0
                    binding.minimumAmountTextView.text =
                        activity.getString(R.string.minimum_amount_with_value, bank.minAmount, bank.maxAmount)
                    val bankInfo = bank.bankInfo
                    // A non-empty bankInfo gives true and an empty one false; null is passed as
                    // null, which leaves the choice to ViewUtils2.setVisible.
                    ViewUtils2.setVisible(
                        binding.bankInfoCardView,
                        if (bankInfo != null) bankInfo.length > 0 else null,
                        false
                    )
                    val bankInfoText = bank.bankInfo
                    // bankInfo is rendered as HTML, and null clears the text.
                    binding.bankInfoTextView.text =
                        if (bankInfoText != null) AmountFormatter.fromHtml(bankInfoText) else null
                    binding.minAmountInput.setTextValue(bank.minAmount.toString())
                    binding.maxAmountInput.setTextValue(bank.maxAmount.toString())
                }
            }
            14 -> {
                val fragment: Fragment = target as MemberListViewModel
                val data = o as HistoryData
                val intent = Intent(fragment.requireContext(), OrderDetailActivity::class.java)
                // The HistoryData goes to OrderDetailActivity as the OBJECT extra.
                intent.putExtra("OBJECT", data)
                fragment.startActivity(intent)
            }
            15 -> {
                val viewModel = target as HistoryViewModel
                val historyType = viewModel.historyType
                val endDate = viewModel.endDate
                val startDate = viewModel.startDate
                // For any history type other than order or hit, including null, the end date is
                // today and the start moves 30 back through calendar.add. For order and hit both
                // ends are today. Both dates are pushed before refresh is called.
                if (historyType.getValue() != "order" && historyType.getValue() != "hit") {
                    val today = AmountFormatter.formatDate(Calendar.getInstance().time, "yyyy-MM-dd")
                    val calendar = Calendar.getInstance()
                    calendar.add(6, -30)
                    startDate.accept(AmountFormatter.formatDate(calendar.time, "yyyy-MM-dd"))
                    endDate.accept(today)
                } else {
                    // This branch formats the current time given in seconds, with the same
                    // yyyy-MM-dd pattern.
                    val now = System.currentTimeMillis() / 1000L
                    startDate.accept(AmountFormatter.formatDate(now, "yyyy-MM-dd"))
                    endDate.accept(AmountFormatter.formatDate(now, "yyyy-MM-dd"))
                }
                viewModel.refresh()
            }
            16 -> {
                val viewModel = target as SettingViewModel
                viewModel.switchChecked.accept(o as Boolean)
            }
            17 -> {
                // Works like index 1, but accepts any Fragment as target.
                val fragment: Fragment = target as Fragment
                val s = o as String
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(s)))
            }
            18 -> {
                val viewModel = target as WalletViewModel
                val sequence = o as CharSequence
                // As in index 0, the CharSequence is turned into a String, here for otpInput.
                viewModel.otpInput.accept(sequence.toString())
            }
            19 -> {
                val binding = target as MainViewBinder
                val b = o as Boolean
                // true shows the member, wallet and header user layouts and hides the guest
                // layout; false does the reverse.
                ViewUtils2.setVisible(binding.guestLayout, !b, false)
                ViewUtils2.setVisible(binding.memberLayout, b, false)
                ViewUtils2.setVisible(binding.walletLayout, b, false)
                ViewUtils2.setVisible(binding.header.userLayout, b, false)
            }
            20 -> {
                val viewModel = target as MemberReportViewModel
                viewModel.refreshEvent.accept(Unit)
            }
            21 -> {
                val viewModel = target as TurnoverReferralViewModel
                // o is a pair of an action name and a result Intent. SPINNER_SELECTION reads a
                // SpinnerOutputModel from the OBJECT extra, and REFRESH_REFERRAL reloads. Any
                // other action, null included, is ignored.
                val pair = o as Pair<*, *>
                val action = pair.first as String?
                val intent = pair.second as Intent?
                if (action == "SPINNER_SELECTION") {
                    val model: SpinnerOutputModel?
                    if (intent != null) {
                        val kClass: KClass<*> = SpinnerOutputModel::class
                        val extra: Any? = if (kClass == String::class) {
                            intent.getStringExtra("OBJECT")
                        } else if (kClass == Int::class) {
                            intent.getIntExtra("OBJECT", 0)
                        } else if (kClass == Double::class) {
                            intent.getDoubleExtra("OBJECT", 0.0)
                        } else if (kClass == Boolean::class) {
                            intent.getBooleanExtra("OBJECT", false)
                        } else if (Parcelable::class.java.isAssignableFrom(SpinnerOutputModel::class.java)) {
                            // From API 33 the typed lookup in ParcelableCompat is used. Older versions
                            // cast the untyped extra and get null on a type mismatch.
                            if (Build.VERSION.SDK_INT >= 33) {
                                ParcelableCompat.getParcelableExtra(intent)
                            } else {
                                intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                            }
                        } else {
                            null
                        }
                        // A missing intent, or an extra that is not a SpinnerOutputModel, leaves
                        // model null, so no group is selected.
                        model = extra as? SpinnerOutputModel
                    } else {
                        model = null
                    }
                    if (model != null && model.type == PoolCategory.AFFILIATE_GROUP) {
                        val cover = viewModel.commPlanCover.getValue()
                        if (cover != null) {
                            val affiliateGroupDatas = cover.affiliateGroupDatas
                            if (affiliateGroupDatas != null) {
                                // Only the AFFILIATE_GROUP type selects anything. The group at the
                                // model's position is chosen, and a missing cover, a missing list
                                // or a null entry selects nothing.
                                val data = affiliateGroupDatas[model.position]
                                if (data != null) {
                                    viewModel.selectedAffiliateGroup.accept(data)
                                }
                            }
                        }
                    }
                } else if (action == "REFRESH_REFERRAL") {
                    viewModel.refresh()
                }
            }
            22 -> {
                val viewModel = target as RebuyViewModel
                viewModel.historyData.accept(o as HistoryData)
            }
            23 -> {
                val viewModel = target as ProfileViewModel
                // The edit profile event fires only once a user has been loaded.
                val user = viewModel.user.getValue()
                if (user != null) {
                    viewModel.openEditProfile.accept(user)
                }
            }
            24 -> {
                val activity = target as SettingActivity
                activity.startActivity(Intent(activity.getActivityContext(), ChangeDisplayFontSizeActivity::class.java))
            }
            25 -> {
                val viewModel = target as SplashViewModel
                // The session is cleared before the version is shown. The open_app event is then
                // logged with the same version string, and navigation is fired last.
                viewModel.clearSession()
                viewModel.versionName.accept("v2.0.0 (22)")
                val tracker = viewModel.analyticsTracker
                val map = HashMap<String, Any>()
                map["star4d_version_code"] = "v2.0.0 (22)"
                tracker.logEvent(AppsFlyerData("open_app", map))
                viewModel.navigateEvent.accept(Unit)
            }
            26 -> {
                val viewModel = target as BonusCommissionViewModel
                viewModel.text.accept("")
            }
            27 -> {
                val binding = target as SpinnerFormBinding
                val s = o as String
                (binding.spinnerEditText as CustomSpinnerEditText).visibility = ViewUtils2.toVisibility(s.length == 0)
            }
            28 -> {
                val viewModel = target as TurnoverBonusCommissionViewModel
                // isRefreshing is set to true before refresh is called; the else branch does the
                // same for BonusCommissionViewModel.
                viewModel.isRefreshing.accept(true)
                viewModel.refresh()
            }
            else -> {
                val viewModel = target as BonusCommissionViewModel
                viewModel.isRefreshing.accept(true)
                viewModel.refresh()
            }
        }
    }

    /**
     * Builds a new instance through the no-arg Constructor held in target. InstantiationException
     * is rethrown wrapped; constructor and access failures are rethrown wrapped too, as Gson does.
     */
    override fun get(): Any? {
        // In this role target must be a Constructor; the target types used by accept do not apply
        // here.
        val typeToken = target as Constructor<*>
        try {
            return typeToken.newInstance()
        } catch (e: InstantiationException) {
            // An InstantiationException, as thrown for an abstract class, is wrapped with a
            // description of the constructor.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(typeToken) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            // The cause is wrapped instead of the wrapper, because it carries the constructor's own
            // exception.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(typeToken) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            // An IllegalAccessException is not rethrown: it is logged and get returns null.
            Logger.logError(
                "Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
            return null
        }
    }
}
