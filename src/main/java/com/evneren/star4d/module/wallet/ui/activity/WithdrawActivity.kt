/*
 * Builds the withdraw screen by inflating its layout, checking each required child view in turn,
 * and creating a bank-list adapter before wiring WithdrawViewModel. The adapter is kept in
 * bankListEvent, which both the RecyclerView and bindViewModel read through value, so it must be
 * set before bindViewModel runs. Inputs are forwarded to the view model: the intent's open type,
 * amount text, throttled taps on the add-bank, submit, refresh and balance-visibility controls,
 * bank item clicks, and events from eventManager. Its outputs set the balance text and eye icon,
 * fill the adapter, switch between the bank list and the empty layout, show the extra-info card or
 * a toast, and open the bank or success screens. In onCreate, the binding is assigned first, then
 * setupBinding, registerViewModel and bindViewModel run, and viewCreatedEvent is emitted last.
 */
package com.evneren.star4d.module.wallet.ui.activity

import org.koin.core.annotation.KoinInternalApi
import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomGlassCardLayout
import com.evneren.star4d.common.view.CustomSpinnerEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import unnamed.ActivityWithdrawBinding
import unnamed.BankAdapter
import unnamed.BankListType
import unnamed.BaseActivity
import unnamed.EmptyBankBinding
import unnamed.Logger
import unnamed.LiveDataFactory
import io.reactivex.rxjava3.core.Observable
import unnamed.OpenType
import io.reactivex.rxjava3.internal.functions.Functions
import unnamed.WithdrawViewModel

class WithdrawActivity : BaseActivity() {

    /**
     * Assigned only once every required view is found; bindViewModel dereferences it throughout.
     */
    private lateinit var binding: ActivityWithdrawBinding
    @OptIn(KoinInternalApi::class)
    private val viewModel: WithdrawViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            WithdrawViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * Holds the OpenType parsed from the intent; it stays empty when the extra is missing or
     * invalid.
     */
    private val openTypeEvent = LiveDataFactory.create<OpenType>()
    /**
     * Holds the single BankAdapter instance; the RecyclerView, the item-click subscription and the
     * bankList observer all reach it through value.
     */
    private val bankListEvent = LiveDataFactory.create<BankAdapter>()

    companion object {
        const val DEFAULT_WITHDRAW_FLAG = 0
    }

    override fun getToolbarTitle(): String = getString(R.string.withdraw)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.getStringExtra("OPEN_TYPE")?.let {
            try {
                // valueOf needs the exact enum constant name. Any other string throws
                // IllegalArgumentException, which is caught here, so the screen still opens but no
                // open type is sent.
                openTypeEvent.onNext(OpenType.valueOf(it))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        val view = layoutInflater.inflate(R.layout.activity_withdraw, null, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.addBankButton
        // Each successful lookup moves missingId to the next id, so when a check fails, missingId
        // names the absent view. For example, if addBankButton and amountEditText are found but
        // balanceVisibilityImageView is null, the message names balanceVisibilityImageView.
        val addBankButton = ViewBindings.findChildViewById(view, R.id.addBankButton) as MaterialButton?
        if (addBankButton != null) {
            missingId = R.id.amountEditText
            val amountEditText = ViewBindings.findChildViewById(view, R.id.amountEditText) as CustomSpinnerEditText?
            if (amountEditText != null) {
                missingId = R.id.balanceVisibilityImageView
                val balanceVisibilityImageView =
                    ViewBindings.findChildViewById(view, R.id.balanceVisibilityImageView) as ImageView?
                if (balanceVisibilityImageView != null) {
                    missingId = R.id.bankRecyclerView
                    val bankRecyclerView = ViewBindings.findChildViewById(view, R.id.bankRecyclerView) as RecyclerView?
                    if (bankRecyclerView != null) {
                        missingId = R.id.coverImageView
                        // Only checked for presence; this view is not passed into the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.coverImageView) as ImageView?) != null) {
                            missingId = R.id.emptyBankLayout
                            val emptyBankView = ViewBindings.findChildViewById<View>(view, R.id.emptyBankLayout)
                            if (emptyBankView != null) {
                                val emptyBankLinearLayout = emptyBankView as LinearLayout
                                // Wraps the empty-bank root; its layout property is what
                                // bindViewModel later uses for click handling and visibility.
                                val emptyBankLayout = EmptyBankBinding(1, emptyBankLinearLayout, emptyBankLinearLayout)
                                missingId = R.id.extraInfoCardView
                                val extraInfoCardView =
                                    ViewBindings.findChildViewById(view, R.id.extraInfoCardView) as CustomGlassCardLayout?
                                if (extraInfoCardView != null) {
                                    missingId = R.id.extraInfoTextView
                                    val extraInfoTextView =
                                        ViewBindings.findChildViewById(view, R.id.extraInfoTextView) as MaterialTextView?
                                    if (extraInfoTextView != null) {
                                        missingId = R.id.refreshImageView
                                        val refreshImageView =
                                            ViewBindings.findChildViewById(view, R.id.refreshImageView) as ImageView?
                                        if (refreshImageView != null) {
                                            missingId = R.id.submitButton
                                            val submitButton =
                                                ViewBindings.findChildViewById(view, R.id.submitButton) as MaterialButton?
                                            if (submitButton != null) {
                                                missingId = R.id.walletBalanceAmountLinearLayout
                                                // Like the label layout below, this is a presence
                                                // check only and does not go into the binding.
                                                if ((ViewBindings.findChildViewById(
                                                        view,
                                                        R.id.walletBalanceAmountLinearLayout
                                                    ) as LinearLayout?) != null
                                                ) {
                                                    missingId = R.id.walletBalanceLabelLinearLayout
                                                    if ((ViewBindings.findChildViewById(
                                                            view,
                                                            R.id.walletBalanceLabelLinearLayout
                                                        ) as LinearLayout?) != null
                                                    ) {
                                                        missingId = R.id.walletBalanceTextView
                                                        val walletBalanceTextView = ViewBindings.findChildViewById(
                                                            view,
                                                            R.id.walletBalanceTextView
                                                        ) as TextView?
                                                        if (walletBalanceTextView != null) {
                                                            // The layout root must be a LinearLayout for this
                                                            // cast to succeed.
                                                            binding = ActivityWithdrawBinding(
                                                                view as LinearLayout,
                                                                addBankButton,
                                                                amountEditText,
                                                                balanceVisibilityImageView,
                                                                bankRecyclerView,
                                                                emptyBankLayout,
                                                                extraInfoCardView,
                                                                extraInfoTextView,
                                                                refreshImageView,
                                                                submitButton,
                                                                walletBalanceTextView
                                                            )
                                                            // The constructor callback is empty; bank selection
                                                            // instead reaches the view model through the
                                                            // adapter's itemClickEvent in bindViewModel.
                                                            val bankAdapter = BankAdapter(BankListType.WITHDRAW) { }
                                                            // Must happen before bindViewModel, because that
                                                            // method reads bankListEvent.value with !! and would
                                                            // fail on an unset value.
                                                            bankListEvent.onNext(bankAdapter)
                                                            binding.bankRecyclerView.apply {
                                                                // Disabling motion-event splitting keeps one gesture
                                                                // from being dispatched to two bank rows at once.
                                                                // setHasFixedSize tells the RecyclerView that
                                                                // adapter changes do not alter its own size.
                                                                setMotionEventSplittingEnabled(false)
                                                                setHasFixedSize(true)
                                                                adapter = bankListEvent.value
                                                            }
                                                            setupBinding(binding)
                                                            registerViewModel(viewModel)
                                                            bindViewModel()
                                                            viewCreatedEvent.onNext(Unit)
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and it reports that view's resource name.
        Logger.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun hasToolbar(): Boolean = true

    private fun bindViewModel() {
        with(viewModel) {

            // INPUTS
            subscribe(viewCreatedEvent) {
                profileAPI.onNext(Unit)
            }
            subscribe(openTypeEvent) {
                openType.onNext(it)
            }
            subscribe(binding.amountEditText.editTextChanges, transferAmount::onNext)

            // the empty-bank layout and the add-bank button open the same screen
            val addBankClicks = Observable.fromArray(
                LiveDataFactory.throttleClicks(binding.emptyBankLayout.layout, 500L),
                LiveDataFactory.throttleClicks(binding.addBankButton, 500L)
            ).flatMap(Functions.identity(), 2)
            subscribe(addBankClicks) {
                openAddBankEvent.onNext(Unit)
            }
            subscribe(LiveDataFactory.throttleClicks(binding.submitButton, 500L)) {
                withdrawAPI.onNext(Unit)
            }
            // A refresh tap, the creation event and any eventManager event all go to the same
            // profileAPI input, which reloads the profile.
            subscribe(LiveDataFactory.throttleClicks(binding.refreshImageView, 500L)) {
                profileAPI.onNext(Unit)
            }
            subscribe(LiveDataFactory.throttleClicks(binding.balanceVisibilityImageView, 500L)) {
                balanceVisibilityClick.onNext(Unit)
            }
            // The !! relies on the adapter being stored in bankListEvent earlier in onCreate.
            subscribe(bankListEvent.value!!.itemClickEvent) {
                selectedBank.onNext(it)
            }
            subscribe(eventManager.eventSubject) {
                profileAPI.onNext(Unit)
            }

            // OUTPUTS
            observe(setProfileDataEvent) {
                binding.walletBalanceTextView.text = it.getWalletBalance()
            }
            // true shows ic_visibility and false shows ic_hiding, reflecting whether the balance
            // is currently displayed.
            observe(isWsBalanceEnabled) {
                if (it) {
                    binding.balanceVisibilityImageView.setImageResource(R.drawable.ic_visibility)
                } else {
                    binding.balanceVisibilityImageView.setImageResource(R.drawable.ic_hiding)
                }
            }
            observe(bankList) {
                // New items replace the contents of the existing adapter rather than creating a
                // new one; if no adapter is set, the update is skipped.
                bankListEvent.value?.replaceItems(it)
            }
            observe(bankListVisibilityEvent) {
                // The list and the empty-bank layout are always set to opposite states, so exactly
                // one of them is visible. For example, false hides the list and shows the empty
                // layout.
                binding.bankRecyclerView.isVisible = it
                binding.emptyBankLayout.layout.isVisible = !it
            }
            observe(extraInfoEvent) {
                // A null or empty string hides the card, although the text view is still set to
                // that value.
                binding.extraInfoCardView.isVisible = !it.isNullOrEmpty()
                binding.extraInfoTextView.text = it
            }
            observe(showMessageEvent) {
                Toast.makeText(this@WithdrawActivity, it, Toast.LENGTH_SHORT).show()
            }

            observe(openAddBankEvent) {
                Intent(
                    this@WithdrawActivity,
                    BankActivity::class.java
                ).apply {
                    // This screen is not finished, so returning from BankActivity brings the user
                    // back here.
                    startActivity(this)
                }
            }
            observe(openSuccessTransferEvent) {
                Intent(this@WithdrawActivity, SuccessTransferActivity::class.java)
                    .apply {
                        // Unlike the bank screen, this navigation clears any activities above an
                        // existing SuccessTransferActivity in the task, yet this activity does not
                        // call finish().
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(this)
                    }
            }
        }
    }
}
