/*
 * Builds a smaller bet-entry keypad that edits a text field through an InputConnection and reports
 * each change to a Koin-injected ResultDispatcher. init inflates the layout as a child view,
 * resolves the keys, registers this class as their listener and maps each character key to its
 * text. onClick vibrates, then either posts a collapse or next signal, or edits the field and
 * emits the field's complete text under "BET_TWO_KEYBOARD" with a "STRING" extra.
 * setInputConnection must be called before any delete or character key is tapped.
 */
package com.evneren.star4d.common.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.LinearLayout
import com.evneren.star4d.R
import com.google.android.material.textview.MaterialTextView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.Logger
import unnamed.ResultDispatcher
import unnamed.TwoKeyboardBinding
import unnamed.VibrationHelper
import androidx.viewbinding.ViewBindings

class CustomBetTwoKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0), View.OnClickListener, KoinComponent {

    /**
     * Although public and lateinit, it is assigned in init, so it is ready once construction
     * finishes.
     */
    lateinit var binding: TwoKeyboardBinding
    private val keypadValues = SparseArray<String>()
    private lateinit var inputConnections: InputConnection
    /**
     * by inject() resolves the dispatcher from Koin lazily on first use in onClick, so
     * construction itself does not touch Koin.
     */
    private val signalManager: ResultDispatcher by inject()

    init {
    // Inflating without attaching returns the layout's own root, which is added by hand, searched
    // below and handed to the binding.
    val view = LayoutInflater.from(context).inflate(
        R.layout.layout_custom_bet_two_keyboard,
        this,
        false // Don't attach to root
        )
        addView(view) // Manually add the inflated view to this layout

        // Bind the views manually (ViewBinding style)
        val keypad0 = ViewBindings.findChildViewById(view, R.id.keypad0) as MaterialTextView?
            ?: missingView(R.id.keypad0)
        val keypad1 = ViewBindings.findChildViewById(view, R.id.keypad1) as MaterialTextView?
            ?: missingView(R.id.keypad1)
        val keypad2 = ViewBindings.findChildViewById(view, R.id.keypad2) as MaterialTextView?
            ?: missingView(R.id.keypad2)
        val keypad3 = ViewBindings.findChildViewById(view, R.id.keypad3) as MaterialTextView?
            ?: missingView(R.id.keypad3)
        val keypad4 = ViewBindings.findChildViewById(view, R.id.keypad4) as MaterialTextView?
            ?: missingView(R.id.keypad4)
        val keypad5 = ViewBindings.findChildViewById(view, R.id.keypad5) as MaterialTextView?
            ?: missingView(R.id.keypad5)
        val keypad6 = ViewBindings.findChildViewById(view, R.id.keypad6) as MaterialTextView?
            ?: missingView(R.id.keypad6)
        val keypad7 = ViewBindings.findChildViewById(view, R.id.keypad7) as MaterialTextView?
            ?: missingView(R.id.keypad7)
        val keypad8 = ViewBindings.findChildViewById(view, R.id.keypad8) as MaterialTextView?
            ?: missingView(R.id.keypad8)
        val keypad9 = ViewBindings.findChildViewById(view, R.id.keypad9) as MaterialTextView?
            ?: missingView(R.id.keypad9)
        val keypadAsterisk = ViewBindings.findChildViewById(view, R.id.keypadAsterisk) as MaterialTextView?
            ?: missingView(R.id.keypadAsterisk)
        ViewBindings.findChildViewById(view, R.id.keypadBack) as MaterialTextView?
            ?: missingView(R.id.keypadBack)
        val keypadCollapseKeyboardImageView =
            ViewBindings.findChildViewById(view, R.id.keypadCollapseKeyboardImageView) as ImageView?
                ?: missingView(R.id.keypadCollapseKeyboardImageView)
        val keypadD = ViewBindings.findChildViewById(view, R.id.keypadD) as MaterialTextView?
            ?: missingView(R.id.keypadD)
        val keypadDelete = ViewBindings.findChildViewById(view, R.id.keypadDelete) as ImageView?
            ?: missingView(R.id.keypadDelete)
        val keypadHash = ViewBindings.findChildViewById(view, R.id.keypadHash) as MaterialTextView?
            ?: missingView(R.id.keypadHash)
        val keypadNext = ViewBindings.findChildViewById(view, R.id.keypadNext) as MaterialTextView?
            ?: missingView(R.id.keypadNext)
        val keypadPlus = ViewBindings.findChildViewById(view, R.id.keypadPlus) as ImageView?
            ?: missingView(R.id.keypadPlus)

        // The cast requires the layout root to be a LinearLayout, and any other root type throws
        // ClassCastException here.
        binding = TwoKeyboardBinding(
            view as LinearLayout,
            keypad0,
            keypad1,
            keypad2,
            keypad3,
            keypad4,
            keypad5,
            keypad6,
            keypad7,
            keypad8,
            keypad9,
            keypadAsterisk,
            keypadCollapseKeyboardImageView,
            keypadD,
            keypadDelete,
            keypadHash,
            keypadNext,
            keypadPlus
        )

        // The 17 clickable views share one listener, so onClick dispatches on view ID.
        binding.keypad1.setOnClickListener(this)
        binding.keypad2.setOnClickListener(this)
        binding.keypad3.setOnClickListener(this)
        binding.keypad4.setOnClickListener(this)
        binding.keypad5.setOnClickListener(this)
        binding.keypad6.setOnClickListener(this)
        binding.keypad7.setOnClickListener(this)
        binding.keypad8.setOnClickListener(this)
        binding.keypad9.setOnClickListener(this)
        binding.keypad0.setOnClickListener(this)
        binding.keypadD.setOnClickListener(this)
        binding.keypadHash.setOnClickListener(this)
        binding.keypadAsterisk.setOnClickListener(this)
        binding.keypadPlus.setOnClickListener(this)
        binding.keypadNext.setOnClickListener(this)
        binding.keypadDelete.setOnClickListener(this)
        binding.keypadCollapseKeyboardImageView.setOnClickListener(this)

        // Only character keys are mapped. Next, delete and collapse are handled by ID in onClick
        // and never read this map.
        keypadValues.put(R.id.keypad1, "1")
        keypadValues.put(R.id.keypad2, "2")
        keypadValues.put(R.id.keypad3, "3")
        keypadValues.put(R.id.keypad4, "4")
        keypadValues.put(R.id.keypad5, "5")
        keypadValues.put(R.id.keypad6, "6")
        keypadValues.put(R.id.keypad7, "7")
        keypadValues.put(R.id.keypad8, "8")
        keypadValues.put(R.id.keypad9, "9")
        keypadValues.put(R.id.keypad0, "0")
        keypadValues.put(R.id.keypadD, "D")
        keypadValues.put(R.id.keypadHash, "#")
        keypadValues.put(R.id.keypadAsterisk, "*")
        keypadValues.put(R.id.keypadPlus, "+")

    }

    /**
     * Returns Nothing so it fits on the right of ?:, and it logs the missing view's resource name
     * before throwing.
     */
    private fun missingView(id: Int): Nothing {
        Logger.e("Missing required view with ID: ${resources.getResourceName(id)}")
        throw NullPointerException()
    }


    override fun onClick(view: View) {

        // Vibration runs first for every key: the effect-based call from API 26, otherwise a 10
        // millisecond vibration through the deprecated API.
        if (Build.VERSION.SDK_INT >= 26) {
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                .vibrate(VibrationHelper.createEffect())
        } else {
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(10)
        }

        when (view.id) {
            R.id.keypadCollapseKeyboardImageView -> {
                // Collapse only sends a signal and leaves the field and the connection untouched.
                signalManager.post("BET_TWO_KEYBOARD_COLLAPSE", null)
            }

            R.id.keypadDelete -> {
                // This follows the usual editor rule: with no selection, one character before the
                // cursor is deleted, and a selection is deleted whole.
                val selectedText = inputConnections.getSelectedText(0)

                if (TextUtils.isEmpty(selectedText)) {
                    inputConnections.deleteSurroundingText(1, 0)
                } else {
                    inputConnections.commitText("", 1)
                }

                // The field's entire text is read back after the edit, so listeners always get the
                // full current value rather than the key pressed. For example, "D1|" after a
                // delete yields "D".
                val string = inputConnections.getExtractedText(ExtractedTextRequest(), 0).text.toString()
                // This emits straight into the dispatcher's results under "BET_TWO_KEYBOARD".
                // Collapse and next instead go through post with a null payload.
                signalManager.results.emit(Pair("BET_TWO_KEYBOARD", Intent().apply {
                    putExtra("STRING", string)
                }))
            }

            R.id.keypadNext -> {
                // Next commits nothing to the field and only posts "BET_TWO_KEYBOARD_NEXT".
                signalManager.post("BET_TWO_KEYBOARD_NEXT", null)
            }

            else -> {

                // Every remaining listened view has an entry in keypadValues, so text is that
                // key's character; tapping keypadPlus, for example, commits "+".
                val text = keypadValues.get(view.id)
                inputConnections.commitText(text, 1)

                // For example, with the field at "12" and the cursor at the end, tapping keypad3
                // commits "3" and emits "123".
                val string = inputConnections.getExtractedText(ExtractedTextRequest(), 0).text.toString()
                signalManager.results.emit(Pair("BET_TWO_KEYBOARD", Intent().apply {
                    putExtra("STRING", string)
                }))

            }
        }
    }

    /**
     * A later call sends all further edits and read-backs to the new connection.
     */
    fun setInputConnection(inputConnection: InputConnection) {
        inputConnections = inputConnection
    }
}
