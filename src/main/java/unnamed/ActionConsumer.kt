/*
 * Implements an RxJava Consumer that passes each received value to one of several screen or
 * view-model actions. The branch taken, and so the types that target and value are cast to, is
 * fixed by caseId when the consumer is built. A target or value of the wrong type for that caseId
 * throws ClassCastException inside accept. Case 4 builds further ResponseConsumer instances on the
 * same view model, so one emission can start another request whose outcomes are handled by other
 * consumers.
 */
package unnamed


import io.reactivex.rxjava3.functions.Consumer

import android.content.Intent
import com.evneren.star4d.R
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.common.view.CustomSpinnerEditText
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import com.evneren.star4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.star4d.module.wallet.ui.activity.TransferActivity
import com.evneren.star4d.server.response.Currency

// Runs one of several handlers on the target, chosen by caseId.
class ActionConsumer(
    val target: Any,
    val caseId: Int,
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Any caseId outside 0..8 falls to the else branch, so the target must then be a
        // WithdrawViewModel.
        when (caseId) {
            // The value must be Unit, so this case only forwards a bare signal into the refresh
            // event.
            0 -> {
                (target as ApiHandler).refreshEvent.value = value as Unit
            }

            // The selected Currency supplies both the mobile code prefix and the flag image shown
            // beside the phone number field.
            1 -> {
                val binding = target as ActivityResetPasswordBinding
                val data = value as Currency

                (binding.mobileCodeEditText as CustomSpinnerEditText).setPrefixTextAndImage(data.mobileCode, data.flag)
            }

            2 -> {
                val activity = target as SettingActivity
                val unit = value as Unit
                val supportFragmentManager = activity.supportFragmentManager
                val dialog = CommonDialogModel(
                    activity.getString(R.string.troubleshoot_notification),
                    activity.getString(R.string.troubleshoot_notification_alert_message),
                    activity.getString(R.string.confirm),
                    activity.getString(R.string.cancel),
                    R.drawable.ic_troubleshoot_notification_gradient,
                    true,
                )

                // What happens on confirm or cancel is decided by TroubleshootConfirmListener,
                // which gets the activity and the received Unit.
                ViewUtils2.showCommonDialog(
                    supportFragmentManager,
                    dialog,
                    TroubleshootConfirmListener(activity, unit),
                )
            }

            3 -> {
                val activity = target as SpinnerPickerActivity
                // Only the ArrayList type is checked at runtime, not its element type. If
                // adapterData holds null, no update happens.
                val filteredList = value as ArrayList<SpinnerModelListData?>

                (activity.adapterData.value as SpinnerAdapter?)?.updateItems(filteredList)
            }

            4 -> {
                val viewModel = target as BetDialogViewModel
                val pair = value as Pair<String, Intent?>
                val state = pair.first

                // Only these two states start the update check. Any other state, or the Intent in
                // the pair, is ignored.
                if (state == "APP_UP_TO_DATE" || state == "SKIP_UPDATE") {
                    viewModel.loadingState.value = LoadingState.DISPLAY_LOADING

                    // The same random tag goes to both createService and execute, so the built
                    // service and the executed call share one request id.
                    val requestTag = BaseViewModel.generateRandomId()
                    val api = ApiClient.createService(UpdateApi::class.java, requestTag, 60L)

                    // The results of the check go to ResponseConsumer cases 9 and 4 on this same
                    // view model.
                    viewModel.execute(
                        api.checkUpdate(),
                        ResponseConsumer(viewModel, 9),
                        ResponseConsumer(viewModel, 4),
                        false,
                        requestTag,
                    )
                }
            }

            5 -> {
                val viewModel = target as HistoryViewModel
                // The emitted Unit is only a trigger; the dates are read from the view model's own
                // inputs.
                val fromDateValue = (value as Unit).let { viewModel.fromDateInput.value }
                // A null or empty date is invalid. Both fields are checked before either result is
                // used, so both error signals can fire in one pass.
                val isFromDateValid = fromDateValue?.isNotEmpty() == true
                if (!isFromDateValid) {
                    viewModel.fromDateError.value = Unit
                }

                val toDateValue = viewModel.toDateInput.value
                val isToDateValid = toDateValue?.isNotEmpty() == true
                if (!isToDateValid) {
                    viewModel.toDateError.value = Unit
                }

                // submit runs only when both dates are non-empty.
                if (isFromDateValid && isToDateValid) {
                    viewModel.submit()
                }
            }

            6 -> {
                val activity = target as TransferActivity
                val intent = Intent(activity.activityContext(), HistoryActivity::class.java)
                intent.putExtra("OPEN_TYPE", "USER_TRANSFER_ORDER")
                activity.startActivity(intent)
                // finish runs after startActivity so the transfer screen closes once the history
                // screen is opened.
                activity.finish()
            }

            7 -> {
                (target as TurnoverBonusCommissionViewModel).toastMessage.value = ""
            }

            8 -> {
                (target as FragmentWalletBinding).walletBalanceTextView.text = value as String
            }

            else -> {
                (target as WithdrawViewModel).let { viewModel ->
                    viewModel.masterDataLiveData.value?.let {
                        // A null limit or null bank list counts as 0. For example, a limit of 3
                        // with 2 banks posts the event, but 3 banks does not. With no master data
                        // loaded, nothing happens.
                        if ((it.maxBankLimit?.toInt() ?: 0) > (it.banks?.size ?: 0)) {
                            viewModel.bankLimitEvent.value = it
                        }
                    }
                }
            }
        }
    }
}
