/*
 * Runs a deposit screen with a bank list and a payment gateway list, an amount field, QR and copy
 * icons, receipt upload, contact support and a submit button. View events flow one way into
 * DepositViewModel2 through bindInput, and the view model's values flow back through observe into
 * handlers that update the binding or this activity. The two list adapters sit in ValueSubject
 * relays, so the adapter shown on screen is also the source of its selection events. onCreate must
 * set the binding and adapters before any of the bindings read them.
 */
package com.evneren.star4d.module.wallet.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionCallback
import unnamed.ActionDispatcher
import unnamed.BankAdapter
import unnamed.BaseActivity
import unnamed.ActionConsumer2
import unnamed.CallbackDispatcher2
import unnamed.ActionDispatcher5
import unnamed.ActionDispatcher2
import unnamed.ActionConsumer3
import unnamed.BindingActionHandler
import unnamed.BindingEventHandler
import unnamed.CallbackDispatcher
import unnamed.CallbackHandler
import unnamed.ClickCallback
import unnamed.ConsumerDispatcher
import unnamed.DepositBinding
import unnamed.DepositViewModel2
import unnamed.DialogHandler
import unnamed.ErrorHandlerAction
import unnamed.EventSubject
import unnamed.ExtraActionCallback
import unnamed.FilePickerCallback
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.LiveDataFactory
import unnamed.MultiActionCallback
import unnamed.ObserverListener
import unnamed.OutputObserver
import unnamed.PaymentGatewayAdapter
import unnamed.ReceiptHandler
import unnamed.ResultConsumer
import unnamed.ResultDispatcher2
import unnamed.ScreenActionHandler
import unnamed.ScreenEventConsumer
import unnamed.StateObserver
import unnamed.ToggleObserver
import unnamed.UiActionHandler
import unnamed.ValueSubject
import unnamed.ViewUpdater

class DepositActivity : BaseActivity() {

    /**
     * Set in onCreate; handlers built with binding capture this instance, so it must not be
     * replaced after setup.
     */
    lateinit var binding: DepositBinding
    private val viewModel: DepositViewModel2 by viewModel()

    /**
     * Bound to the view model in setupViewModelInputs through ToggleObserver(viewModel, 16).
     */
    val copyTextSubject = LiveDataFactory.create<String>()
    /**
     * Built with an adapter at construction, so the value!! reads in setupViews and
     * setupViewModelInputs find it non-null.
     */
    val bankAdapterRelay = ValueSubject(BankAdapter())
    val paymentGatewayAdapterRelay = ValueSubject(PaymentGatewayAdapter())
    val infoClickSubject = EventSubject<Unit>()
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED. FilePickerCallback receives the Uri that OpenDocument
     * returns.
     */
    val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        FilePickerCallback(this)
    )

    override fun getToolbarTitle(): String {
        return getString(R.string.deposit)
    }

    /**
     * The order matters: the binding is inflated before it is used, and the adapters are attached
     * before their selection subjects are bound. The inputs are bound before refreshSubject fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DepositBinding.inflate(layoutInflater, null, false)
        setupViews(binding)
        setupContentView(binding)
        observeViewModel(viewModel)
        setupViewModelInputs(binding, viewModel)
        setupViewModelOutputs(binding, viewModel)
        setupViewModelEvents(binding, viewModel)
        // Sent last, so the handler bound to refreshSubject in setupViewModelInputs already exists
        // when the first refresh arrives.
        refreshSubject.onNext(Unit)
    }


    /**
     * Disabling motion event splitting keeps a second finger from touching another row at the same
     * time. The adapters come from the relays, so the instance shown here is the same one whose
     * selectionSubject is bound later.
     */
    private fun setupViews(binding: DepositBinding) {
        binding.bankRecyclerView.setMotionEventSplittingEnabled(false)
        binding.bankRecyclerView.setHasFixedSize(true)
        binding.bankRecyclerView.adapter = bankAdapterRelay.value
        binding.paymentGatewayRecyclerView.setMotionEventSplittingEnabled(false)
        binding.paymentGatewayRecyclerView.setHasFixedSize(true)
        binding.paymentGatewayRecyclerView.adapter = paymentGatewayAdapterRelay.value
    }

    private fun setupViewModelInputs(
        binding: DepositBinding,
        viewModel: DepositViewModel2
    ) {
        // The context goes in first, before any of the event sources below are connected.
        viewModel.activityContextSubject.onNext(provideActivityContext())
        // Refresh, resume and retry all go to the same handler type and number, so all three
        // triggers run the same view model action.
        viewModel.bindInput(refreshSubject, CallbackHandler(viewModel, 19))
        viewModel.bindInput(resumeSubject, CallbackHandler(viewModel, 19))
        viewModel.bindInput(retrySubject, CallbackHandler(viewModel, 19))
        viewModel.bindInput(binding.amountEditText.editTextChanges, ActionDispatcher2(viewModel, 11))
        viewModel.bindInput(infoClickSubject, { viewModel.showInfo() })
        // The non-null assertion holds because bankAdapterRelay is created with an adapter. Bank
        // choices go to selectBank, while gateway choices use ScreenEventConsumer.
        viewModel.bindInput(bankAdapterRelay.value!!.selectionSubject, { viewModel.selectBank(it) })
        // Every clickable view is wrapped in throttleClicks with 500L. The QR image and the QR
        // visibility icon share ExtraActionCallback(viewModel, 13).
        viewModel.bindInput(LiveDataFactory.throttleClicks(binding.qrImageView, 500L), ExtraActionCallback(viewModel, 13))
        viewModel.bindInput(LiveDataFactory.throttleClicks(binding.copyImageView, 500L), ActionDispatcher5(viewModel, 12))
        viewModel.bindInput(LiveDataFactory.throttleClicks(binding.bankTransferCardView, 500L), { viewModel.setBankMode(true) })
        viewModel.bindInput(LiveDataFactory.throttleClicks(binding.paymentGatewayCardView, 500L), ScreenActionHandler(viewModel, 16))
        viewModel.bindInput(paymentGatewayAdapterRelay.value!!.selectionSubject, ScreenEventConsumer(viewModel, 14))
        viewModel.bindInput(copyTextSubject, ToggleObserver(viewModel, 16))
        viewModel.bindInput(LiveDataFactory.throttleClicks(binding.submitButton, 500L), ViewUpdater(viewModel, 18))
        viewModel.bindInput(LiveDataFactory.throttleClicks(binding.qrVisibilityImageView, 500L), ExtraActionCallback(viewModel, 13))
        viewModel.bindInput(LiveDataFactory.throttleClicks(binding.uploadFileButton, 500L), ActionConsumer3(viewModel, 11))
        viewModel.bindInput(LiveDataFactory.throttleClicks(binding.removeFileImageView, 500L), ReceiptHandler(viewModel, 16))
        viewModel.bindInput(LiveDataFactory.throttleClicks(binding.contactSupportButton, 500L), ReceiptHandler(viewModel, 15))
    }

    /**
     * Each view model value is routed to a handler over this activity or over the binding.
     * isBankMode and uploadedFileName are each observed twice, so both handlers run on every
     * change.
     */
    private fun setupViewModelOutputs(binding: DepositBinding, viewModel: DepositViewModel2) {
        observe(viewModel.minMaxAmount, CallbackHandler(this, 18))
        observe(viewModel.banks, ActionDispatcher5(this, 11))
        observe(viewModel.paymentGateways, ActionDispatcher(this, 112))
        observe(viewModel.selectedBankIndex, DialogHandler(this, 15))
        observe(viewModel.selectedPaymentGatewayIndex, ErrorHandlerAction(this, 14))
        observe(viewModel.selectedBank, ResultDispatcher2(this, 13))
        observe(viewModel.selectedPaymentGateway, CallbackDispatcher(this, 14))
        observe(viewModel.submitEvent, ScreenEventConsumer(binding, 13))
        observe(viewModel.errorMessage, CallbackHandler(this, 3))
        observe(viewModel.isBankMode, UiActionHandler(this, 13))
        observe(viewModel.isBankMode, ConsumerDispatcher(this, 13))
        observe(viewModel.uploadedFileName, CallbackHandler(binding, 17))
        observe(viewModel.isDepositEnabled, ActionDispatcher2(binding, 10))
        observe(viewModel.filterMinMax, ClickCallback(binding, 17))
        observe(viewModel.receiptFile, ActionConsumer2(this, 16))
        observe(viewModel.amountHint, BindingActionHandler(binding, this, 2))
        observe(viewModel.qrCode, BindingEventHandler(2, binding, this))
        // The activity is passed along with the error, so setValidateError gets a context to
        // render it.
        observe(viewModel.amountError, { binding.amountEditText.setValidateError(this, it) })
        observe(viewModel.uploadedFileName, ActionConsumer2(binding, 17))
        observe(viewModel.extraInfo, { binding.extraInfoTextView.text = it })
    }

    /**
     * These are the view model's one-shot actions: deposit success, clipboard copy, opening
     * support, the info dialog, the payment URL and the file picker.
     */
    private fun setupViewModelEvents(binding: DepositBinding, viewModel: DepositViewModel2) {
        observe(viewModel.depositSuccessEvent, OutputObserver(this, 12))
        observe(viewModel.copyToClipboardEvent, ActionDispatcher(this, 10))
        observe(viewModel.openSupportEvent, CallbackDispatcher2(this, 17))
        observe(viewModel.showInfoDialogEvent, ScreenActionHandler(this, 12))
        observe(viewModel.openPaymentUrlEvent, ViewUpdater(this, 15))
        observe(viewModel.openFilePickerEvent, MultiActionCallback(this, 14))
    }

    /**
     * Returning true makes the inflated info menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_info, menu)
        return true
    }

    override fun getShouldShowHomeUp(): Boolean {
        return true
    }

    /** The receipt picked for a bank transfer, handed to the view model. */
    fun onReceiptPicked(fileName: String, content: String) = viewModel.onReceiptPicked(fileName, content)

    /**
     * The info item feeds infoClickSubject, which setupViewModelInputs connects to
     * viewModel.showInfo(). Every item, info included, still reaches super, and its result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionInfo) {
            infoClickSubject.onNext(Unit)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }



    /**
     * This returns the relay itself, not the BankAdapter inside it.
     */
    val bankAdapter get() = bankAdapterRelay
    /** The receipt picker (filePickerLauncher), under the name MultiActionCallback 14 launches it by. */
    val getContent get() = filePickerLauncher
    /** Fails with the lateinit error when the binding is read before onCreate has set it. */
    fun requireInitialized() { if (!::binding.isInitialized) throw UninitializedPropertyAccessException("lateinit property binding has not been initialized") }
    /**
     * Despite the generic name, this exposes the payment gateway relay, not the bank one.
     */
    val adapter get() = paymentGatewayAdapterRelay
    /** The receipt path the preview shows (empty: the add icon); the view model keeps the receipt itself. */
    val receiptPath = EventSubject<String>("")
}
