/*
 * Routes callbacks from RxJava consumers, Play services task listeners and task continuations
 * through one class, where an integer kind picks the action. Each call casts the fixed target to
 * the type its kind expects. It then pushes the event value into one of that target's emitters,
 * starts an activity, shows a dialog or sheet, or updates views. Target and kind are set at
 * construction and never change, so one instance serves one kind, and a target of the wrong type
 * fails with a ClassCastException at the cast. accept handles most kinds, onSuccess handles kind
 * 15 and forwards the rest to a MultiCallback, and then runs a Callable.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import com.evneren.star4d.R
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.common.activity.SpinnerProviderPickerActivity
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.account.ui.activity.EditProfileActivity
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.star4d.module.bet.ui.activity.HowToBetThreeActivity
import com.evneren.star4d.module.main.ui.activity.ChangeLanguageActivity
import com.evneren.star4d.module.main.ui.activity.ContactUsActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import com.evneren.star4d.module.rebate.ui.activity.AddNewMemberActivity
import com.evneren.star4d.module.wallet.model.HistoryDetailBottomModel
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.server.response.Bank
import com.evneren.star4d.server.response.BonusCommission
import com.evneren.star4d.server.response.PaymentGateway
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.CheckableImageButton
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Callable
import kotlin.text.Charsets
import io.reactivex.rxjava3.functions.Consumer
import com.google.android.material.textfield.TextInputLayout
import androidx.fragment.app.Fragment
import unnamed.SupportViewModel

/**
 * Which method runs depends on where the instance was registered. Only accept and onSuccess read
 * kind; then ignores it.
 */
class ActionDispatcher2(val target: Any, val kind: Int) :
    Consumer<Any?>,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?> {

    /**
     * Branches 9, 14, 26 and any other unlisted kind fall to else, which casts target to
     * LoginFragment.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 forwards text-change events as Strings into the view model's input
                // emitter.
                val binding = target as SupportViewModel
                val input = obj as CharSequence
                binding.inputText.emit(input.toString())
            }
            1 -> {
                val vm = target as SignupViewModel
                val validate = obj as Boolean
                // Kind 1 passes the validity flag and the mobile-required message to
                // Logger.updateValidation, together with the view model's mobileValidation
                // emitter.
                Logger.updateValidation(R.string.mobile_is_required, validate, null, 2, vm.mobileValidation)
            }
            2 -> {
                val activity = target as BetOneActivity
                activity.startActivity (Intent(activity.activityContext(), DepositActivity::class.java))
            }
            3 -> {
                val activity = target as BetOneConfirmationActivity
                val index = obj as Int
                // Kind 3 asks for confirmation before a row is removed. The index from the event
                // goes to RemoveRowCallback with the activity, and nothing is removed in this
                // branch itself.
                ViewUtils2.showCommonDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(
                        activity.getString(R.string.remove_number_confirmation_alert_title),
                        activity.getString(R.string.remove_number_confirmation_alert_message),
                        activity.getString(R.string.yes),
                        activity.getString(R.string.cancel),
                        R.drawable.ic_delete_row_gradient_24dp,
                        false
                    ),
                    RemoveRowCallback(activity, index)
                )
            }
            4 -> {
                val activity = target as BetThreeActivity
                activity.startActivity (Intent(activity.activityContext(), HowToBetThreeActivity::class.java))
                // Passing 0 for both animations turns off the transition for this launch, and the
                // call has to follow startActivity to apply to it.
                activity.overridePendingTransition(0, 0)
            }
            5 -> {
                val vm = target as BetThreeViewModel
                val q = obj as Boolean
                // Kind 5 forwards the switch's checked state unchanged.
                vm.switchState.emit(q)
            }
            6 -> {
                val vm = target as BlogViewModel
                val pair = obj as Pair<*, *>
                val key = pair.first as String?
                val intent = pair.second as Intent?
                if (key == "BLOG_CATEGORY_ID" && intent != null) {
                    val idString = intent.getStringExtra("STRING")
                    if (idString != null) {
                        // Returns without emitting while the blog data or its category list is
                        // still null.
                        val categories = vm.blogData.current()?.categories ?: return
                        // Matches on the category key. With keys [a, b, c] and id b, 1 is emitted;
                        // when no key matches, indexOfFirst yields -1 and that -1 is emitted.
                        val index = categories.indexOfFirst { it?.key == idString }
                        vm.selectedCategoryIndex.emit(index)
                    }
                }
            }
            7 -> {
                val fragment = target as DrawListFragment
                val model = obj as BonusCommission
                // Kind 7 hands the tapped item to a fresh detail sheet under the OBJECT argument.
                // The sheet is shown through the child fragment manager, so it belongs to this
                // fragment.
                val bottomSheet = BonusCommissionDetailSheet()
                val bundle = Bundle()
                bundle.putParcelable("OBJECT", model)
                bottomSheet.arguments = bundle
                ViewUtils2.showBottomSheet(
                    bottomSheet,
                    fragment.childFragmentManager
                )
            }
            8 -> {
                val ctx = target as ContactUsActivity
                val phone = obj as String
                try {
                    // Spaces and plus signs are removed first, and stripSeparators then drops any
                    // remaining separators, so +60 12-345 becomes 6012345 before the suffix is
                    // appended.
                    val cleanedNumber = phone.replace(" ", "").replace("+", "")
                    val intent = Intent(Intent.ACTION_MAIN)
                    // The explicit component names one app's conversation screen instead of
                    // letting the system resolve the action.
                    intent.component = ComponentName(
                        "com.whatsapp",
                        "com.whatsapp.Conversation"
                    )
                    intent.putExtra("jid", PhoneNumberUtils.stripSeparators(cleanedNumber) + "@s.whatsapp.net")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ctx.startActivity(Intent.createChooser(intent, "Compartir en"))
                } catch (e: Exception) {
                    // Any exception while building or launching the intent is caught here and goes
                    // no further.
                    e.message
                }
            }
            10 -> {
                val binding = target as DepositBinding
                val validate = obj as Boolean
                // Kind 10 ties the submit button's enabled state directly to the latest validation
                // result.
                binding.submitButton.isEnabled = validate
            }
            11 -> {
                val vm = target as DepositViewModel2
                val s = obj as CharSequence
                // Kind 11 emits the raw amount text first. It then rebuilds the list for the
                // current mode, banks or payment gateways, from scratch and resets that list's
                // selection.
                vm.amountText.emit(s.toString())
                // Only an explicit true selects bank mode; false or null takes the payment gateway
                // path.
                if (vm.isBankMode.current() == true) {
                    val input = s.toString()
                    val banks = ArrayList<Bank>()
                    if (input.isNotEmpty()) {
                        try {
                            // The amount is parsed as a double and truncated toward zero, so 150.9
                            // becomes 150 and 1e3 becomes 1000. Non-numeric text throws
                            // NumberFormatException.
                            val amount = input.toDouble().toInt()
                            for (bank in vm.bankList.current() ?: ArrayList()) {
                                val min = bank?.minAmount
                                val max = bank?.maxAmount
                                // Bounds are converted to Int, and the range is inclusive at both
                                // ends: with minAmount 50 and maxAmount 500, amounts 50 and 500
                                // qualify but 501 does not. A null bound or a null entry excludes
                                // the bank.
                                val range = if (max != null && min != null) min.toInt()..max.toInt() else null
                                if (bank != null && range != null && amount in range) {
                                    banks.add(bank)
                                }
                            }
                        } catch (e: NumberFormatException) {
                            // an unparsable amount leaves the list empty
                        }
                    }
                    // An empty or unparsable amount emits an empty list. The selection is reset to
                    // -1 in every case, so no earlier index outlives the rebuilt list.
                    vm.banks.emit(banks)
                    val default: Int = -1
                    vm.selectedBankIndex.emit(default)
                } else {
                    val input = s.toString()
                    val gateways = ArrayList<PaymentGateway>()
                    if (input.isNotEmpty()) {
                        try {
                            val amount = input.toDouble().toInt()
                            for (gateway in vm.paymentGatewayList.current() ?: ArrayList()) {
                                val min = gateway?.minAmount
                                val max = gateway?.maxAmount
                                // Applies the same inclusive range filter as the bank branch,
                                // using the gateway bounds.
                                val range = if (max != null && min != null) min.toInt()..max.toInt() else null
                                if (gateway != null && range != null && amount in range) {
                                    gateways.add(gateway)
                                }
                            }
                        } catch (e: NumberFormatException) {
                            // an unparsable amount leaves the list empty
                        }
                    }
                    vm.paymentGateways.emit(gateways)
                    val default: Int = -1
                    vm.selectedPaymentGatewayIndex.emit(default)
                }
                // onAmountChanged runs after the list is emitted, whichever mode was taken.
                // resetSelection is also called, but only when the text is empty.
                vm.onAmountChanged(s.toString())
                if (s.toString().isEmpty()) {
                    vm.resetSelection()
                }
            }
            12 -> {
                val activity = target as EditProfileActivity
                val path = obj as String
                // Kind 12 shows the received string in a message dialog, and
                // ActivityMessageCallback, bound to the activity, receives the response.
                ViewUtils2.showMessageDialog(activity.activityContext(), path, ActivityMessageCallback(activity), true)
            }
            13 -> {
                val vm = target as EmailViewModel
                val s = obj as CharSequence
                // Kind 13 mirrors the email field text into emailText.
                vm.emailText.emit(s.toString())
            }
            16 -> {
                val vm = target as HistoryViewModel
                val row = obj as Int
                // Kind 16 looks up the tapped row in the current history list; a null list or a
                // null entry does nothing.
                val model = vm.historyList.current()?.get(row)
                when {
                    model != null -> {
                        val isOrder = vm.historyType.current()
                        // Order history emits the bare item to orderDetailEvent. Every other
                        // history type, null included, wraps the item with its type in
                        // HistoryDetailBottomModel.
                        if (isOrder == "order") {
                            (vm.orderDetailEvent as EventSubject<Any?>).emit(model)
                        } else {
                            vm.historyDetailEvent.emit(HistoryDetailBottomModel(vm.historyType.current(), model))
                        }
                    }
                }
            }
            17 -> {
                val fragment = target as HomeFragment
                val list = obj as ArrayList<*>
                // Kind 17 replaces the adapter's contents with the emitted list.
                fragment.liveAdapter.updateList(list)
            }
            18 -> {
                val handler = target as ChangeHandler
                // Kind 18 ignores the event value and only signals a change with Unit.
                handler.changeEvent.emit(Unit)
            }
            19 -> {
                val fragment = target as Fragment
                // Kind 19 needs a fragment attached to a context, because requireContext throws
                // otherwise.
                fragment.startActivity (Intent(fragment.requireContext(), AddNewMemberActivity::class.java))
            }
            20 -> {
                val vm = target as MemberReportViewModel
                val p = obj as Pair<*, *>
                // Kind 20 reloads only for the REFRESH_REFERRAL_LIST key, and flags loading before
                // the fetch starts.
                val key = p.first as String?
                when (key) {
                    "REFRESH_REFERRAL_LIST" -> {
                        vm.showLoading.emit(true)
                        vm.fetchData()
                    }
                }
            }
            21 -> {
                val vm = target as ForgotViewModel
                // Kind 21 ignores the value and always runs the same loading-then-fetch sequence.
                vm.showLoading.emit(true)
                vm.fetchData()
            }
            22 -> {
                val binding = target as ActivityOrderDetailBinding
                val input = obj as String
                // Kind 22 hides the note section when the note is empty. Otherwise it shows the
                // section, with the text passed through AmountFormatter.format.
                binding.noteLayout.visibility = ViewUtils2.visibleOrGone(input.isNotEmpty())
                binding.noteTextView.text = AmountFormatter.format(input)
            }
            23 -> {
                val vm = target as RebuyViewModel
                val logger = vm.printer
                // Kind 23 prints when the printer is marked connected. Otherwise it lists the
                // paired Bluetooth devices so one can be chosen.
                if (logger.isConnected) {
                    try {
                        val receiptLines = vm.receiptText.current() ?: ""
                        // Every receipt gets four trailing newlines, so a null receipt prints as
                        // only those newlines.
                        val textToPrint = receiptLines + "\n\n\n\n"
                        // outputStream is asserted non-null; a null stream throws, and that
                        // exception lands in the catch below like any write failure.
                        logger.outputStream!!.write(textToPrint.toByteArray(Charsets.UTF_8))
                    } catch (e: Exception) {
                        e.message
                        logger.messageEvent.emit(R.string.unable_to_connect_device_make_sure_turned_on)
                        // Every connection field is cleared and isConnected is set to false, so
                        // the next call takes the device-listing branch instead of writing again.
                        logger.isConnected = false
                        logger.outputStream = null
                        logger.inputStream = null
                        logger.socket = null
                        logger.device = null
                    }
                } else {
                    var model: SpinnerModel? = null
                    try {
                        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                        // The default adapter is fetched on each listing and stored on the
                        // printer. A device without Bluetooth yields null and gets the turn-on
                        // message.
                        logger.bluetoothAdapter = defaultAdapter
                        if (defaultAdapter != null && defaultAdapter.isEnabled) {
                            val bt = logger.bluetoothAdapter?.bondedDevices

                            if (bt != null && bt.isNotEmpty()) {
                                val spinnerProviderList = ArrayList<SpinnerModelListData?>()
                                for (device in bt) {
                                    // Each device is appended to pairedDevices as its label, name
                                    // followed by address in parentheses, is added to the spinner
                                    // list.
                                    logger.pairedDevices.add(device)
                                    spinnerProviderList.add(
                                        SpinnerModelListData(
                                            "${device.name} (${device.address})"
                                        )
                                    )
                                }
                                model = SpinnerModel(R.string.printer, PoolCategory.PRINTER, spinnerProviderList)
                            } else {
                                logger.messageEvent.emit(R.string.no_device_found)
                            }
                        } else {
                            logger.messageEvent.emit(R.string.please_turn_on_bluetooth)
                        }
                    } catch (e : java.lang.Exception) {
                        e.message
                        logger.messageEvent.emit(R.string.unexpected_error)
                    }
                    // The picker event fires only when at least one bonded device was listed; each
                    // other path ends with a message instead.
                    if (model != null) {
                        (vm.printerSelectionEvent as EventSubject<Any?>).emit(model)
                    }
                }
            }
            24 -> {
                val dialog = target as PackageSelectionDialogFragment
                val item = obj as Int
                // Kind 24 forwards the chosen position to the pager adapter and does nothing while
                // the adapter value is null.
                val adapter = dialog.adapter.current() as PackageFragmentPagerAdapter?
                adapter?.setSelectedPosition(item)
            }
            25 -> {
                val vm = target as SupportViewModel
                // Kind 25 searches the CMS contact list for the whatsapp_bot entry. No CMS data,
                // no matching key or a null value means no event is sent.
                val whatsappNumber = vm.cmsRepository.getCmsData()?.contactUs?.firstOrNull{ it?.key == "whatsapp_bot" }?.value

                if (whatsappNumber != null) {
                    vm.openWhatsAppEvent.emit(whatsappNumber)
                }
            }
            27 -> {
                val activity = target as SettingActivity
                // Kind 27 opens the language screen from settings.
                activity.startActivity (Intent(activity.activityContext(), ChangeLanguageActivity::class.java))
            }
            28 -> {
                val activity = target as SpinnerProviderPickerActivity
                // Kind 28 only closes the picker; the event value is not used.
                activity.finish()
            }
            else -> {
                // The else branch clears both login fields whatever value arrives.
                val fragment = target as LoginFragment
                (fragment.binding as FragmentLoginBinding).mobileEditText.setText("")
                (fragment.binding as FragmentLoginBinding).passwordEditText.setText("")
            }

        }
    }

    /**
     * Refreshes the end icon state of the text field that target is.
     */
    fun d() {
        // The cast fails for any instance whose target is not a TextInputLayout, and kind is not
        // consulted.
        val ti = target as TextInputLayout
        ti.refreshEndIconDrawableState()
    }

    /**
     * Every kind other than 15 hands the result unchanged to target as a MultiCallback.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 15 logs a non-null message's intent, then attaches a new ActionDispatcher2 with
            // the same target and kind to proxiedNotificationData, passing messaging.g as the
            // first argument. A null result logs and attaches nothing, which ends the chain.
            15-> {
                val messaging = target as FirebaseMessaging
                val message = result as CloudMessage?
                if (message != null) {
                    NotificationTracker.logNotification(message.intent)
                    messaging.d.c.proxiedNotificationData
                        .addOnSuccessListener(messaging.g, ActionDispatcher2(messaging, 15))
                }
            }
            else -> {
                (target as MultiCallback).invoke(result)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // The incoming task is ignored, and the Callable's result is returned cast to Task, so a
        // result of any other type throws ClassCastException.
        return (target as Callable<*>).call() as Task<*>
    }
}
