/*
 * Builds an on-screen bet-entry keypad that writes characters straight into whatever text field it
 * has been handed through an InputConnection. The constructor inflates the layout, resolves each
 * key view (failing fast through missingView), wraps them in the binding, registers this class as
 * the click listener for every key, and fills a map from view ID to the text that key commits.
 * Every tap then goes through onClick, which vibrates and then either handles paste, collapse or
 * delete by ID or commits the mapped text. setInputConnection must run before the first tap, since
 * onClick reads the lateinit connection.
 */
package com.evneren.star4d.common.view

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.LinearLayout
import com.evneren.star4d.R
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxjava3.core.Observable
import unnamed.LiveDataFactory
import unnamed.Logger
import unnamed.ThreeKeyboardBinding
import unnamed.VibrationHelper
import androidx.viewbinding.ViewBindings

/**
 * Passes 0 as the default style attribute to LinearLayout, so styling comes only from attrs and
 * the theme.
 */
class CustomBetThreeKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Holds the resolved key views and is assigned once in init, after every lookup has succeeded.
     */
    private val binding: ThreeKeyboardBinding
    /**
     * Maps a key's view ID to the string it commits, and a SparseArray avoids boxing the Int IDs.
     * Paste, collapse and delete have no entry, so get returns null for them.
     */
    private val keypadValues = SparseArray<String>()
    /**
     * Every commit and delete goes to this connection. It is set by setInputConnection, and
     * reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var inputConnections: InputConnection

    init {
        // Attaching to this (third argument true) puts the layout's views directly under this
        // LinearLayout, which is why the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_bet_three_keyboard, this, true)

        // Look up every view of the layout; the first missing one aborts with its ID
        val keypad0 = ViewBindings.findChildViewById(this, R.id.keypad0) as MaterialTextView?
            ?: missingView(R.id.keypad0)
        val keypad1 = ViewBindings.findChildViewById(this, R.id.keypad1) as MaterialTextView?
            ?: missingView(R.id.keypad1)
        val keypad2 = ViewBindings.findChildViewById(this, R.id.keypad2) as MaterialTextView?
            ?: missingView(R.id.keypad2)
        val keypad3 = ViewBindings.findChildViewById(this, R.id.keypad3) as MaterialTextView?
            ?: missingView(R.id.keypad3)
        val keypad4 = ViewBindings.findChildViewById(this, R.id.keypad4) as MaterialTextView?
            ?: missingView(R.id.keypad4)
        val keypad5 = ViewBindings.findChildViewById(this, R.id.keypad5) as MaterialTextView?
            ?: missingView(R.id.keypad5)
        val keypad6 = ViewBindings.findChildViewById(this, R.id.keypad6) as MaterialTextView?
            ?: missingView(R.id.keypad6)
        val keypad7 = ViewBindings.findChildViewById(this, R.id.keypad7) as MaterialTextView?
            ?: missingView(R.id.keypad7)
        val keypad8 = ViewBindings.findChildViewById(this, R.id.keypad8) as MaterialTextView?
            ?: missingView(R.id.keypad8)
        val keypad9 = ViewBindings.findChildViewById(this, R.id.keypad9) as MaterialTextView?
            ?: missingView(R.id.keypad9)
        val keypadAsterisk = ViewBindings.findChildViewById(this, R.id.keypadAsterisk) as MaterialTextView?
            ?: missingView(R.id.keypadAsterisk)
        ViewBindings.findChildViewById(this, R.id.keypadBack) as MaterialTextView?
            ?: missingView(R.id.keypadBack)
        val keypadCollapseKeyboardImageView =
            ViewBindings.findChildViewById(this, R.id.keypadCollapseKeyboardImageView) as ImageView?
                ?: missingView(R.id.keypadCollapseKeyboardImageView)
        val keypadD = ViewBindings.findChildViewById(this, R.id.keypadD) as MaterialTextView?
            ?: missingView(R.id.keypadD)
        val keypadDelete = ViewBindings.findChildViewById(this, R.id.keypadDelete) as ImageView?
            ?: missingView(R.id.keypadDelete)
        val keypadG = ViewBindings.findChildViewById(this, R.id.keypadG) as MaterialTextView?
            ?: missingView(R.id.keypadG)
        val keypadHash = ViewBindings.findChildViewById(this, R.id.keypadHash) as MaterialTextView?
            ?: missingView(R.id.keypadHash)
        val keypadL = ViewBindings.findChildViewById(this, R.id.keypadL) as MaterialTextView?
            ?: missingView(R.id.keypadL)
        val keypadN = ViewBindings.findChildViewById(this, R.id.keypadN) as MaterialTextView?
            ?: missingView(R.id.keypadN)
        val keypadNext = ViewBindings.findChildViewById(this, R.id.keypadNext) as MaterialTextView?
            ?: missingView(R.id.keypadNext)
        val keypadPaste = ViewBindings.findChildViewById(this, R.id.keypadPaste) as MaterialTextView?
            ?: missingView(R.id.keypadPaste)
        val keypadPlus = ViewBindings.findChildViewById(this, R.id.keypadPlus) as ImageView?
            ?: missingView(R.id.keypadPlus)
        val keypadY = ViewBindings.findChildViewById(this, R.id.keypadY) as MaterialTextView?
            ?: missingView(R.id.keypadY)

        // Arguments are positional, so their order must follow ThreeKeyboardBinding's constructor
        // parameters.
        binding = ThreeKeyboardBinding(
            this,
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
            keypadG,
            keypadHash,
            keypadL,
            keypadN,
            keypadNext,
            keypadPaste,
            keypadPlus,
            keypadY
        )

        // All 22 clickable views share this single listener, so onClick tells them apart only by
        // view ID.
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
        binding.keypadG.setOnClickListener(this)
        binding.keypadN.setOnClickListener(this)
        binding.keypadL.setOnClickListener(this)
        binding.keypadY.setOnClickListener(this)
        binding.keypadHash.setOnClickListener(this)
        binding.keypadAsterisk.setOnClickListener(this)
        binding.keypadPlus.setOnClickListener(this)
        binding.keypadDelete.setOnClickListener(this)
        binding.keypadNext.setOnClickListener(this)
        binding.keypadPaste.setOnClickListener(this)
        binding.keypadCollapseKeyboardImageView.setOnClickListener(this)

        // Set the text each key commits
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
        keypadValues.put(R.id.keypadG, "G")
        keypadValues.put(R.id.keypadN, "N")
        keypadValues.put(R.id.keypadL, "L")
        keypadValues.put(R.id.keypadY, "Y")
        keypadValues.put(R.id.keypadHash, "#")
        keypadValues.put(R.id.keypadAsterisk, "*")
        keypadValues.put(R.id.keypadPlus, "+")
        // Next commits a newline rather than moving focus itself, so what happens on "\n" is
        // decided by the receiving field.
        keypadValues.put(R.id.keypadNext, "\n")

    }

    /**
     * Returns Nothing so it can sit on the right of ?: and let each lookup keep a non-null type.
     * It logs the resource name before throwing, so the log shows which view the layout lacks.
     */
    private fun missingView(id: Int): Nothing {
        Logger.e("Missing required view with ID: ${resources.getResourceName(id)}")
        throw NullPointerException()
    }

    /**
     * Exposes keypad0 clicks as a stream through LiveDataFactory.throttleClicks with the value
     * 500. keypad0 also keeps this class as its click listener from init.
     */
    fun getToggleThrottleClick(): Observable<Unit> {
        return LiveDataFactory.throttleClicks(binding.keypad0, 500L)
    }

    override fun onClick(view: View) {
        // The VibrationEffect-based vibrate exists from API 26, and older devices fall back to the
        // deprecated fixed-duration call, here 10 milliseconds. The vibration runs for every key
        // before any branching.
        if (Build.VERSION.SDK_INT >= 26) {
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                .vibrate(VibrationHelper.createEffect())
        } else {
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(10)
        }

        // Handle paste, collapse and delete here
        when (view.id) {
            R.id.keypadPaste -> {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the first clip item's text is used. A missing clip or an item without text
                // leaves abc null, and then nothing is pasted.
                val abc = clipboard.primaryClip?.getItemAt(0)?.text
                if (abc != null) {
                    // newCursorPosition 1 leaves the cursor right after the pasted text, so
                    // pasting "1234" at the end of "D" gives "D1234" with the cursor at the end.
                    inputConnections.commitText(abc.toString(), 1)
                }
                // Returning keeps the shared keypadValues lookup below from running for paste.
                return
            }

            R.id.keypadCollapseKeyboardImageView -> {
                // Collapse only commits empty text with newCursorPosition 0 through the
                // connection. The view's own visibility is not changed here.
                inputConnections.commitText("", 0)
                return
            }

            R.id.keypadDelete -> {
                // getSelectedText gives null or empty text when nothing is selected, and
                // TextUtils.isEmpty treats both the same. Flag 0 asks for the text without
                // styling.
                val selectedText = inputConnections.getSelectedText(0)
                if (TextUtils.isEmpty(selectedText)) {
                    // With no selection, this removes one character before the cursor, so "D12|"
                    // becomes "D1|".
                    inputConnections.deleteSurroundingText(1, 0)
                } else {
                    // With a selection, committing empty text replaces the whole selection in one
                    // step.
                    inputConnections.commitText("", 1)
                }
                return
            }
        }

        // For all number keys and others
        val text = keypadValues.get(view.id)
        // get returns null for IDs not in keypadValues, and isEmpty(null) is true, so an unmapped
        // view commits nothing. For example, keypad7 maps to "7", which is committed with the
        // cursor placed after it.
        if (!TextUtils.isEmpty(text)) {
            inputConnections.commitText(text, 1)
        }
    }

    /**
     * This must be called before any key is tapped. A later call sends all further input to the
     * new connection.
     */
    fun setInputConnection(inputConnection: InputConnection) {
        inputConnections = inputConnection
    }

}
