/*
 * Provides an on-screen keyboard panel that lists LotteryPool entries and types into whatever
 * InputConnection the host supplies. Item taps arrive as positions from viewModel.source and
 * commit that entry's code. The delete button removes one character or the current selection.
 * After either edit, the field's whole extracted text is published on the dispatcher's results
 * stream as "PROVIDER_KEYBOARD" with extra "STRING". Collapse and next only post named signals.
 * setInputConnection must run before any edit, and setupKeyboardProvider wires the list.
 */
package com.evneren.star4d.common.view

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.LotteryPool
import com.google.android.material.textview.MaterialTextView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import unnamed.FormStateModel
import unnamed.ItemLayoutBinding2
import unnamed.ResultDispatcher
import unnamed.ThreadScheduler
import unnamed.VibrationHelper
class CustomProviderKeyboard(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0), KoinComponent {

    private val signalManager: ResultDispatcher by inject()
    /**
     * Holds the item-tap subscription added by setupKeyboardProvider.
     */
    private val disposables = CompositeDisposable()
    /**
     * Reading this before setInputConnection throws UninitializedPropertyAccessException, so
     * delete and item taps depend on that call.
     */
    private lateinit var inputConnections: InputConnection
    /**
     * Acts as both the list's state holder and the RecyclerView adapter.
     */
    val viewModel = FormStateModel()
    var binding: ItemLayoutBinding2


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() rather than dispose() leaves the composite reusable, but nothing resubscribes on
        // reattach unless setupKeyboardProvider runs again.
        disposables.clear()
    }

    init {
        binding = this.let {
            // Inflated without attaching, then added explicitly, so the layout's root LinearLayout
            // becomes a child of this view.
            val views = LayoutInflater.from(context).inflate(
                R.layout.layout_custom_provider_keyboard,
                it,
                false,
            )
            addView(views)

            // Each required child is looked up inside the inflated root; a missing one throws with
            // its resource name.
            ItemLayoutBinding2(
                views as LinearLayout,
                ViewBindings.findChildViewById<ImageView>(views, R.id.collapseProviderKeyboardImageView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            views.resources.getResourceName(R.id.collapseProviderKeyboardImageView)
                    ),
                ViewBindings.findChildViewById<ImageView>(views, R.id.keypadProviderDelete)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            views.resources.getResourceName(R.id.keypadProviderDelete)
                    ),
                ViewBindings.findChildViewById<MaterialTextView>(views, R.id.keypadProviderNext)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            views.resources.getResourceName(R.id.keypadProviderNext)
                    ),
                ViewBindings.findChildViewById<RecyclerView>(views, R.id.recyclerView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            views.resources.getResourceName(R.id.recyclerView)
                    ),
            )
        }


        // Vibrates once when the view is constructed, not on each key press.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationHelper.createEffect())
        } else {
            // Before API 26 the effect helper is unavailable, so a plain 10 ms pulse is used.
            vibrator.vibrate(10)
        }

        binding.leftImageView.setOnClickListener {
            signalManager.post("PROVIDER_KEYBOARD_COLLAPSE", null)
        }

        binding.rightImageView.setOnClickListener {
            // A null or empty selection means nothing is selected: delete one character before the
            // cursor. Otherwise, committing "" replaces the selection.
            val isEmpty = TextUtils.isEmpty(inputConnections.getSelectedText(0))
            if (isEmpty) {
                inputConnections.deleteSurroundingText(1, 0)
            } else {
                inputConnections.commitText("", 1)
            }
            // Sends the full field text, not just the change, so listeners always receive the
            // current value.
            val text = inputConnections.getExtractedText(ExtractedTextRequest(), 0)?.text.toString()
            signalManager.results.onNext(Pair("PROVIDER_KEYBOARD", Intent().apply { putExtra("STRING", text) }))
        }

        binding.titleTextView.setOnClickListener {
            signalManager.post("PROVIDER_KEYBOARD_NEXT", null)
        }
    }

    /**
     * Example: setCollapsed(true) sets expandedState and expandedIndicator to false and
     * collapsedState to true, then refresh applies them together.
     */
    fun setCollapsed(isCollapsed: Boolean) {
        viewModel.expandedState.value = !isCollapsed
        viewModel.expandedIndicator.value = !isCollapsed
        viewModel.collapsedState.value = isCollapsed
        viewModel.refresh()
    }

    fun setInputConnection(inputConnection: InputConnection) {
        inputConnections = inputConnection
    }

    fun setupKeyboardProvider(data: ArrayList<LotteryPool>?) {

        // Each emitted position indexes data, e.g. position 2 commits data[2].code at the cursor
        // and then publishes the resulting full text.
        disposables.add(viewModel.source.subscribe({ position ->
            val text = data?.get(position)?.code

            inputConnections.commitText(text.toString(), 1)
            val extractedText = inputConnections.getExtractedText(ExtractedTextRequest(), 0)
            val textToSend = extractedText?.text.toString()
            signalManager.results.onNext(Pair("PROVIDER_KEYBOARD", Intent().apply { putExtra("STRING", textToSend) }))
        }, ThreadScheduler.errorHandler, ThreadScheduler.emptyAction))

        // The adapter is attached before items are supplied, so setItems fills a list that is
        // already bound.
        binding.recyclerView.adapter = viewModel
        viewModel.setItems(data)
    }

}
