/*
 * Builds the transfer screen by inflating its layout, checking that each required child view
 * exists, and wiring the resulting binding to TransferViewModel. Text changes from the mobile and
 * amount fields, plus throttled taps on the transfer button, feed the view model's inputs. Its
 * outputs fill the fields, update the amount prefix, or move to the success screen or the main
 * screen. An optional "STRING" extra from the launching intent is emitted into transferStringEvent
 * before bindViewModel subscribes to it, and that subscription copies it into
 * transferRequest.amount.
 */
package com.evneren.star4d.module.wallet.ui.activity

import org.koin.core.annotation.KoinInternalApi
import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomSpinnerEditText
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import unnamed.ActionCallback2
import unnamed.BaseActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import unnamed.Logger
import com.evneren.star4d.module.wallet.ui.activity.SuccessTransferActivity
import unnamed.ActivityTransferBinding
import unnamed.LiveDataFactory
import unnamed.TransferViewModel
class TransferActivity : BaseActivity() {

    /**
     * Assigned only after all three views are found; setupBinding and bindViewModel read it, so
     * they must run after the assignment.
     */
    private lateinit var binding: ActivityTransferBinding
    @OptIn(KoinInternalApi::class)
    private val viewModel: TransferViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            TransferViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
    /**
     * Carries the amount string passed in by the launching intent.
     */
    private val transferStringEvent = LiveDataFactory.create<String>()

    companion object {
        const val DEFAULT_TRANSFER_FLAG = 0
    }

    override fun getToolbarTitle(): String = getString(R.string.transfer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is absent, nothing is emitted and transferRequest.amount is left untouched.
        intent?.getStringExtra("STRING")?.let {
            transferStringEvent.onNext(it)
        }

        val view = layoutInflater.inflate(R.layout.activity_transfer, null, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.amountEditText
        // Each successful lookup advances missingId to the next id, so a failed check leaves
        // missingId naming the absent view. For example, if amountEditText is found and
        // mobileEditText is null, the message names mobileEditText.
        val amountEditText = ViewBindings.findChildViewById(view, R.id.amountEditText) as CustomSpinnerEditText?
        if (amountEditText != null) {
            missingId = R.id.mobileEditText
            val mobileEditText = ViewBindings.findChildViewById(view, R.id.mobileEditText) as CustomSpinnerEditText?
            if (mobileEditText != null) {
                missingId = R.id.transferButton
                val transferButton = ViewBindings.findChildViewById(view, R.id.transferButton) as MaterialButton?
                if (transferButton != null) {
                    // The layout root must be a RelativeLayout for this cast to succeed.
                    binding = ActivityTransferBinding(view as RelativeLayout, amountEditText, mobileEditText, transferButton)
                    setupBinding(binding)
                    registerViewModel(viewModel)
                    bindViewModel()
                    // Emitted last, so anything reacting to it sees a complete binding and a bound
                    // view model.
                    viewCreatedEvent.onNext(Unit)
                    return
                }
            }
        }
        // Reached only when one of the lookups returned null, and it reports that view's resource
        // name.
        Logger.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun hasToolbar(): Boolean = true

    private fun bindViewModel() {
        with(viewModel) {

            // INPUTS
            activityContext.onNext(getActivityContext())
            subscribe(transferStringEvent) {
                transferRequest.amount = it
            }

            // Pushes the current step into setSelectedStep so the amount prefix shows its currency
            // and flag right away; if step holds no value yet, nothing is sent.
            step.value?.let {
                setSelectedStep.onNext(it)
            }

            subscribe(binding.mobileEditText.editTextChanges, transferMobileNo::onNext)
            subscribe(binding.amountEditText.editTextChanges, transferAmount::onNext)
            // Clicks pass through throttleClicks with 500L before reaching transferAPI, so quick
            // repeated taps are not all forwarded.
            subscribe(LiveDataFactory.throttleClicks(binding.transferButton, 500L), transferAPI::onNext)

            // OUTPUTS
            observe(setProfileMobile) {
                binding.mobileEditText.setEditTextText(it)
            }
            observe(setSelectedStep) {
                binding.amountEditText.setPrefixTextAndImage(it.currency, it.flag)
            }
            observe(step, ActionCallback2(binding, 4))
            // finish() removes this screen, so pressing back from the success screen does not
            // return to the filled-in form.
            observe(setToViewCardStringEvent) {
                Intent(this@TransferActivity, SuccessTransferActivity::class.java).apply {
                    putExtra("STRING", it)
                    startActivity(this)
                    finish()
                }
            }
            observe(setToHomeEvent) {
                Intent(this@TransferActivity, MainActivity::class.java).apply {
                    // With CLEAR_TOP, if MainActivity is already in the task, the activities above
                    // it are cleared instead of stacking a new copy on top.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(this)
                    finish()
                }
            }
            observe(openLoadingDialogEvent) {
                openLoadingDialog()
            }
        }
    }
}
