/*
 * Shows a numbered list of input rows that are filled through two on-screen keypads instead of the
 * system keyboard. Taps, row touches and clear taps are pushed into subjects or throttled click
 * streams, and all of them are handed to the view model in one inputs call. The view model's
 * outputs then drive row count, focus, keypad visibility, button states, label colors and field
 * text. Rows are built only by addNumberItem, and each row reports its own index back through
 * numberSubject or intSubject. Wiring happens first and the initial fetch last, and the back key
 * closes an open keypad before it leaves the screen.
 */
package com.evneren.star4d.module.bet.ui.activity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import unnamed.ValueSubject

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.text.InputType
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.evneren.star4d.R
import com.google.android.material.textview.MaterialTextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.rxjava3.internal.functions.Functions
import unnamed.ActionCallback
import unnamed.ActionConsumer2
import unnamed.ActionDispatcher
import unnamed.BaseActivity
import unnamed.BetTwoBinding
import unnamed.BetTwoViewModel
import unnamed.CallbackDispatcher2
import unnamed.DialogHandler
import io.reactivex.rxjava3.core.Observable
import unnamed.EventSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.LiveDataFactory.createDataSubject as createStateSubject
import unnamed.LiveDataFactory.createSubject
import unnamed.throttleClick
import unnamed.throttleClicks

class BetTwoActivity : BaseActivity() {
    override fun getToolbarTitle(): String = ""
    private val viewModel: BetTwoViewModel by viewModel()

    lateinit var binding: BetTwoBinding
    /**
     * Carries the index of the row whose field was touched, passed to the view model as
     * selectedNumber.
     */
    private val numberSubject = createStateSubject<Int>()
    /**
     * Emits only when back is pressed while a keypad is showing, and is passed as closeKeyboard.
     */
    private val closeSubject = createStateSubject<Unit>()
    /**
     * Receives the STRING intent extra if one was sent, and stays silent otherwise.
     */
    private val stringSubject = createStateSubject<String>()
    /**
     * Carries the index of the row whose clear icon was tapped, as clearItemIndex.
     */
    private val intSubject = createStateSubject<Int>()
    private val inputSubject = createStateSubject<String>()
    /**
     * Starts false and carries the switch state the user asked for, passed as absEnabled.
     */
    val enabledSubject = ValueSubject<Boolean>(false)
    private val actionSubject = EventSubject<Unit>()

    init {
        createSubject<Unit>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra is skipped, so the view model never sees a null value.
        intent?.getStringExtra("STRING")?.let {
            stringSubject.onNext(it)
        }

        binding = BetTwoBinding.inflate(layoutInflater).apply {

            toolbarLayout.tToolbarTextTitle.text = getString(R.string.bet_2)

            // Clears any rows from the inflated layout, because rows are added only from view
            // model output.
            betTwoItemLinearLayout.removeAllViews()

            // Hops to a background thread and back, so the action runs after the layout is set up
            val disposable = Observable.just(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ binding.betTwoItemLinearLayout.getChildAt(0)?.requestFocus() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            // Kept in disposeBag so the pending hop is dropped along with the screen's other
            // subscriptions.
            disposeBag.compositeDisposable.add(disposable)

            absCardView.throttleClick(disposeBag) {
                // Sends the opposite of the switch's current state, so an unchecked switch sends
                // true. The switch itself is not toggled here; it changes only when absChecked
                // emits.
                enabledSubject.onNext(!binding.absSwitchButton.isChecked)
            }
        }

        setContentView(binding)
        bindViewModel(viewModel)

        // Wired before initSubject emits at the end of onCreate, so the first fetch request
        // reaches a view model that is already subscribed.
        viewModel.inputs(
            disposeBag = disposeBag,
            stringData = stringSubject,
            fetchData = Observable.merge(initSubject, refreshSubject, retrySubject),
            clearItemIndex = intSubject,
            inputText = inputSubject,
            toolbarStartClick = binding.toolbarLayout.startButton.throttleClicks(500L),
            selectedNumber = numberSubject,
            clearButtonClick = binding.clearButton.throttleClicks(500L),
            closeKeyboard = closeSubject,
            action = actionSubject,
            buyButtonClick = binding.buyButton.throttleClicks(500L),
            toolbarEndClick = binding.toolbarLayout.endButton.throttleClicks(500L),
            checkOrderClick = binding.checkOrderImageView.throttleClicks(500L),
            absEnabled = enabledSubject,
            backClick = binding.toolbarLayout.backButton.throttleClicks(500L),
        )

        with(binding) {
            observe(viewModel.betTwoKeyboardVisible) {
                betTwoKeyboard.visibility = if (it) View.VISIBLE else View.GONE
            }
            observe(viewModel.providerKeyboardVisible) {
                providerKeyboard.visibility = if (it) View.VISIBLE else View.GONE
            }
            observe(viewModel.checkOrderText) {
                checkOrderTextView.text = it
            }
            // Rebuilds the whole list, so a count of 3 yields rows labelled 1., 2. and 3. Text and
            // focus in the old rows are lost.
            observe(viewModel.numberItemCount) {
                betTwoItemLinearLayout.removeAllViews()
                repeat(it) { index -> addNumberItem(index) }
            }
            // An index past the last row gives null, and focus stays where it was.
            observe(viewModel.selectedNumberIndex) {
                betTwoItemLinearLayout.getChildAt(it)?.requestFocus()
            }
            observe(viewModel.buyButtonEnabled) {
                buyButton.isEnabled = it
            }
            observe(viewModel.clearButtonEnabled) {
                clearButton.isEnabled = it
            }
            observe(viewModel.absChecked) {
                absSwitchButton.isChecked = it
            }
            observe(viewModel.absVisible) {
                absCardView.visibility = if (it) View.VISIBLE else View.GONE
            }
            observe(viewModel.checkOrderVisible) {
                checkOrderImageView.visibility = if (it) View.VISIBLE else View.GONE
            }
            // The text goes to whichever row's field holds focus. It is dropped when no EditText
            // in the list is focused.
            // The provider keypad offers the pools of the lottery list.
            observe(viewModel.lotteryList, ActionConsumer2(this, 8))
            // Each row keyed in shows in its own field.
            observe(viewModel.updateDigit, CallbackDispatcher2(this, 6))
            // The caret goes after the text (setText puts it first), so keys append.
            observe(viewModel.focusedInputText) {
                (betTwoItemLinearLayout.findFocus() as? EditText)?.apply { setText(it); setSelection(it.length) }
            }
        }

        with(binding) {
            // Hides both keypads but leaves focus on the current row.
            observe(viewModel.hideKeyboardEvent) {
                betTwoKeyboard.visibility = View.GONE
                providerKeyboard.visibility = View.GONE
            }
            // Blanks every row's field but keeps the rows. addNumberItem makes sure each row has
            // an inputTextView.
            observe(viewModel.clearInputEvent) {
                for (i in 0 until betTwoItemLinearLayout.childCount) {
                    betTwoItemLinearLayout.getChildAt(i).findViewById<EditText>(R.id.inputTextView)?.setText("")
                }
            }
            // Appends one row after the existing ones, unlike numberItemCount, which replaces them
            // all.
            observe(viewModel.addNumberItemEvent) {
                addNumberItem(it)
            }
            // The pair's first value is the row index and the second is a color resource id.
            observe(viewModel.updateNumberColorEvent) {
                updateNumberColor(it.first, it.second)
            }
            observe(viewModel.hideSoftKeyboardEvent) {
                currentFocus?.clearFocus()
            }
        }

        // Sent last, after every observer is attached, so no output from the first fetch is
        // missed.
        initSubject.onNext(Unit)
        observe(viewModel.finishEvent) {
            finish()
        }
        observe(viewModel.guideEvent, ActionDispatcher(this, 107))
        // A placed bet opens its receipt in place of this screen.
        observe(viewModel.betTwoData, DialogHandler(this, 9))
        observe(viewModel.loadingState, ActionCallback(this, 7))
    }

    // Suppresses the text selection menu of the number inputs
    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            menu?.clear()
            return true
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }

    /**
     * Both arguments are forced with !!, so a null throws NullPointerException. An index with no
     * row leaves the color unchanged. selectedColor must be a color resource id, since it is
     * resolved through getColor.
     */
    fun updateNumberColor(index: Int?, selectedColor: Int?) {
        val itemView = binding.betTwoItemLinearLayout.getChildAt(index!!)
        val numberTextView = itemView?.findViewById<MaterialTextView>(R.id.numberTextView)
        val color = selectedColor!!
        numberTextView?.setTextColor(resourceProvider.context.getColor(color))
    }

    /**
     * Adds one row at the end of the list, labelled by its index, and wires its clear icon, touch
     * handling and keypad hookup.
     */
    fun addNumberItem(index: Int) {
        with(binding) {
            // Inflated without a parent, so the row's root layout params from XML are not applied
            // and addView uses the LinearLayout defaults.
            val itemView = layoutInflater.inflate(R.layout.item_bet_two, null, false)
            // Each required child is checked, and a missing one throws with its resource name. The
            // two line views are looked up only for this check.
            val clearImageView = ViewBindings.findChildViewById<ImageView>(itemView, R.id.clearImageView)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.clearImageView))
            ViewBindings.findChildViewById<View>(itemView, R.id.horizontalLineView)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.horizontalLineView))
            val inputTextView = ViewBindings.findChildViewById<EditText>(itemView, R.id.inputTextView)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.inputTextView))
            val numberTextView = ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.numberTextView)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.numberTextView))
            ViewBindings.findChildViewById<View>(itemView, R.id.verticalLineView)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.verticalLineView))

            // The row's root must be a LinearLayout, or this cast throws.
            val itemLayout = itemView as LinearLayout
            betTwoItemLinearLayout.addView(itemLayout)

            // Labels are 1-based, so index 0 shows as "1.".
            numberTextView.text = "${index + 1}."

            // The index is fixed when the row is created, so the rows from a rebuild report their
            // new positions.
            clearImageView.throttleClick(disposeBag) {
                intSubject.onNext(index)
            }

            inputTextView.apply {
                // Together with showSoftInputOnFocus = false, this keeps the system keyboard from
                // opening, so the keypads are the only way to type.
                setRawInputType(InputType.TYPE_CLASS_TEXT)
                setTextIsSelectable(true)
                showSoftInputOnFocus = false
                // Gaining focus gives each keypad a new input connection to this field, but only
                // betTwoKeyboard is shown. The caret is then moved to the end of the text.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Both keypads type into the focused row.
                        betTwoKeyboard.setInputConnection(onCreateInputConnection(EditorInfo()))
                        providerKeyboard.setInputConnection(onCreateInputConnection(EditorInfo()))
                        betTwoKeyboard.visibility = View.VISIBLE
                        setSelection(text.length)
                    }
                }
                // Returning true uses up every touch, so the field's own caret placement,
                // selection and long press never run. Focus and index reporting happen only when
                // the finger lifts.
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        requestFocus()
                        // Sent after requestFocus, so the focus listener has already connected the
                        // keypads when the view model learns the index.
                        numberSubject.onNext(index)
                    }
                    return@setOnTouchListener true
                }
                // Blocks the long-press menu on the field.
                isLongClickable = false
                customSelectionActionModeCallback = actionModeCallback
            }
        }
    }

    /**
     * Normal back runs only when both keypads are GONE. Otherwise closeSubject asks the view model
     * to close them, and the screen stays open.
     */
    override fun onBackPressed() {
        if (binding.betTwoKeyboard.visibility == View.GONE && binding.providerKeyboard.visibility == View.GONE) {
            super.onBackPressed()
        } else {
            closeSubject.onNext(Unit)
        }
    }

    override fun getShouldShowHomeUp() = false
}
