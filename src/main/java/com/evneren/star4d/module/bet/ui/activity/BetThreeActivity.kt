/*
 * Runs a betting input screen that uses its own on-screen keypad in place of the system soft
 * keyboard. onCreate sets up the layout and the edit field, and wires throttled clicks for buy,
 * check-order and the card view. It then sets the content, attaches the view model and calls
 * liveDataObserver. liveDataObserver feeds the view model from lifecycle events, toolbar clicks,
 * the keypad and the relays, then observes its outputs to update views or drive the screen.
 * initEvent is emitted last, so it arrives only after every subscription exists.
 */
package com.evneren.star4d.module.bet.ui.activity

import android.os.Bundle
import android.text.InputType
import android.view.View
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionConsumer3
import unnamed.ActionDispatcher2
import unnamed.ActionDispatcher5
import unnamed.ActivityBetThreeBinding
import unnamed.AmountHandler
import unnamed.AppEventHandler
import unnamed.BackClickHandler
import unnamed.BaseActivity
import unnamed.BaseEventObserver
import unnamed.BetThreeViewModel
import unnamed.BuyClickHandler
import unnamed.CheckOrderClickHandler
import unnamed.ClearClickHandler
import unnamed.ConsumerDispatcher
import io.reactivex.rxjava3.core.Observable
import unnamed.EventSubject
import unnamed.FocusChangeListener
import unnamed.HomeClickHandler
import unnamed.InputStateObserver
import unnamed.InputTextHandler
import unnamed.KeyboardToggleHandler
import unnamed.KeypadVisibilityHandler
import unnamed.MenuClickHandler
import unnamed.ActionCallback
import unnamed.SwitchClickHandler
import unnamed.TextWatcherListener
import unnamed.TouchListener
import unnamed.ViewUpdater
import unnamed.LiveDataFactory.createSubject as eventSignal
import unnamed.LiveDataFactory.createSubject as eventSubject
import unnamed.LiveDataFactory.subscribeThrottledClicks as throttleClick
import unnamed.LiveDataFactory.throttleClicks

class BetThreeActivity : BaseActivity() {

    lateinit var binding: ActivityBetThreeBinding
    val viewModel by viewModel<BetThreeViewModel>()

    /**
     * Carries keypad show or hide requests into the view model through KeypadVisibilityHandler;
     * onBackPressed pushes false here.
     */
    val keyboardVisibleRelay: EventSubject<Boolean> = eventSubject()

    init {
        eventSignal<Unit>()
    }

    private val inputTextRelay: EventSubject<String> = eventSubject()
    private val amountRelay: EventSubject<String> = eventSubject()
    /**
     * Starts at false; each value is handed to the view model through ActionDispatcher2.
     */
    val switchStateRelay: EventSubject<Boolean> = EventSubject(false)

    override fun getToolbarTitle(): String {
        return ""
    }

    /**
     * Back closes the keypad first: only when the keypad view is GONE does normal back navigation
     * run, otherwise false is emitted to hide it.
     */
    override fun onBackPressed() {
        if (binding.betThreeKeyboard.visibility == View.GONE) {
            super.onBackPressed()
            return
        }
        keyboardVisibleRelay.emit(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This local shadows the property, which is assigned only after the click wiring below;
        // liveDataObserver reads the property, so it must be called after that assignment.
        val binding = ActivityBetThreeBinding.inflate(layoutInflater)

        binding.toolbarLayout.toolbarTitleTextView.text = getString(R.string.bet_3)

        // Editor style
        binding.betThreeInputEditText.let {
            it.setRawInputType(InputType.TYPE_CLASS_TEXT)
            it.setTextIsSelectable(true)
            // Keeping the system keyboard from opening on focus leaves the custom keypad as the
            // input path, while selectable text still allows a cursor and selection.
            it.showSoftInputOnFocus = false
            it.onFocusChangeListener = FocusChangeListener(binding)
            it.setOnTouchListener(TouchListener(this@BetThreeActivity, binding))
            it.addTextChangedListener(TextWatcherListener(binding))
        }

        // Buy
        throttleClick(binding.buyButton, getDisposeBag(), BuyClickHandler(0, this, binding), 2)

        throttleClick(binding.checkOrderImageView, getDisposeBag(), CheckOrderClickHandler(this, binding), 2)

        throttleClick(binding.absCardView, getDisposeBag(), SwitchClickHandler(this@BetThreeActivity, 1), 2)

        this.binding = binding
        setContentView(binding)

        setupViewModel(viewModel)

        liveDataObserver()

        initEvent.emit(Unit)
    }

    private fun liveDataObserver() {
        // Input
        val toolbar = binding.toolbarLayout
        val input = viewModel
        // The dispose bag is handed over before any subscribeTo call below.
        input.disposeBag.emit(getDisposeBag())
        // Init, resume and reload are merged, so one handler runs for each of them.
        input.subscribeTo(Observable.merge(initEvent, resumeEvent, reloadEvent), ActionDispatcher5(input, 4))
        input.subscribeTo(throttleClicks(toolbar.backImageView, 500L), BackClickHandler(input, 5))
        input.subscribeTo(keyboardVisibleRelay, KeypadVisibilityHandler(input, 5))
        input.subscribeTo(inputTextRelay, InputTextHandler(input, 5))
        input.subscribeTo(throttleClicks(binding.clearButton, 500L), ClearClickHandler(input, 4))
        input.subscribeTo(binding.betThreeKeyboard.getToggleThrottleClick(), KeyboardToggleHandler(input, 5))
        input.subscribeTo(throttleClicks(toolbar.homeImageView, 500L), HomeClickHandler(input, 5))
        input.subscribeTo(amountRelay, AmountHandler(input, 7))
        input.subscribeTo(switchStateRelay, ActionDispatcher2(input, 5))
        input.subscribeTo(throttleClicks(toolbar.menuImageView, 500L), MenuClickHandler(input, 6))
        // Results from the view model's own resultDispatcher loop back into it as input.
        input.subscribeTo(input.resultDispatcher.results, AppEventHandler(input, 4))

        // Output bound to the views
        val viewBinding = binding
        val output = viewModel
        // Outputs from here to the next group update the bound views directly.
        observe(output.inputState, InputStateObserver(viewBinding, 5))
        observe(output.inputEvent, ConsumerDispatcher(viewBinding, 5))
        observe(output.switchState, ViewUpdater(viewBinding, 4))
        observe(output.keyboardState, BackClickHandler(viewBinding, 4))
        observe(output.buttonState, KeypadVisibilityHandler(viewBinding, 4))

        // Output handled by the screen
        val screenBinding = binding
        val events = viewModel
        // These outputs act on the screen itself, such as finishing it or handling results and
        // base events.
        observe(events.bindingEvent, AmountHandler(screenBinding, 6))
        observe(events.screenEvent, ActionDispatcher2(this, 4))
        observe(events.finishEvent, ActionConsumer3(this, 5))
        observe(events.resultEvent, ActionCallback(this, 6))
        observe(events.baseEvent, BaseEventObserver(this, 5))
    }

    fun requiresLogin(): Boolean {
        return false
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
    /**
     * Exposes the private inputTextRelay as a JVM field, so outside code can push text that
     * reaches InputTextHandler.
     */
    @JvmField val numberClickSubject = inputTextRelay
}
