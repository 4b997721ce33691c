/*
 * Builds a compound input field: it inflates its layout into itself, binds the child views, and
 * reads the styled XML attributes once in init to set up the label, hint, input type, icons,
 * password toggle, widget mode, enabled state, mandatory marker, length limit and extra button.
 * After construction, callers use the setters to change text, hint, labels, extra button and
 * enabled state. setValidateError turns a ValidateModel into a ValidateLabel, which
 * showValidateLabel then draws. The card background is set by the widget-type step in init, by
 * setViewEnable and by showValidateLabel, and whichever of these runs last decides what is shown.
 */
package com.evneren.star4d.common.view

import unnamed.ViewUtils2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.InsetDrawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evneren.star4d.R
import com.evneren.star4d.util.ValidateLabel
import com.evneren.star4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observable
import unnamed.ValidationStatus
import org.koin.core.component.KoinComponent
import unnamed.EditTextChanges
import unnamed.ErrorReporter
import unnamed.PasswordFieldViews
import unnamed.PasswordVisibilityToggleListener
import com.evneren.star4d.R.styleable as StyleableAttributes
import unnamed.throttleClick
import unnamed.toAmountFormat
import unnamed.toVisibility

class CustomSpinnerEditText(context: Context, attr: AttributeSet?) : LinearLayout(context, attr), KoinComponent {
    var binding: PasswordFieldViews

    /**
     * A getter, so every read wraps the edit text in a new EditTextChanges, and separate
     * subscribers do not share one instance.
     */
    val editTextChanges get() = EditTextChanges(binding.editText)
    val extraButtonThrottle get() = binding.extraButton.throttleClick(500L)
    val throttleClick get() = binding.editText.throttleClick(500L)

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false and addView follows, so the inflated root becomes the only child
        // that this code adds to the LinearLayout.
        val rootView = inflater.inflate(R.layout.custom_spinner_edit_text_v2, this, false)
        addView(rootView)
        binding = PasswordFieldViews.bind(rootView)


        // Attribute indices below refer to the CustomSpinnerEditText styleable array
        val typedArray = context.theme.obtainStyledAttributes(
            attr, StyleableAttributes.CustomSpinnerEditText, 0, 0
        )

        typedArray.run {
            // Index 2 supplies the label text, which passes through toAmountFormat before it is
            // shown.
            if (typedArray.hasValue(2)) {
                binding.customMaterialTextView.text =
                    typedArray.getString(2)?.toAmountFormat()
            }

            // The label layout's visibility follows the same index 2 as its text, so it is shown
            // only when the label attribute is set.
            val hasLabel = typedArray.hasValue(2)
            binding.labelLayout.visibility = hasLabel.toVisibility()

            if (typedArray.hasValue(3)) {
                // The hint is drawn at 11 dp, because AbsoluteSizeSpan with dip set to true scales
                // by density, and the span covers the whole hint.
                val spannable = SpannableString(typedArray.getString(3))
                spannable.setSpan(
                    AbsoluteSizeSpan(11, true),
                    0,
                    typedArray.getString(3)?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.editText.hint = spannable
            }

            if (typedArray.hasValue(6)) {
                binding.editText.inputType = typedArray.getInt(6, DEFAULT_VALUE)
            }

            if (typedArray.hasValue(1)) {
                binding.customMaterialTextView.setTypeface(
                    binding.customMaterialTextView.typeface,
                    typedArray.getInt(1, DEFAULT_VALUE)
                )
            }

            if (typedArray.hasValue(0)) {
                // getDimension returns pixels, which is why the size is applied with
                // COMPLEX_UNIT_PX, and the label and the input get the same size.
                val text_size = typedArray.getDimension(0, 14f)
                binding.customMaterialTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
                binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
            }

            if (typedArray.hasValue(17)) {
                val drawable = typedArray.getDrawable(17)
                // Converts 8 dp to pixels; for example, a density of 2.0 gives 16 px, used as the
                // icon's right inset to leave a gap before the text.
                val iconPadding = (8 * this@CustomSpinnerEditText.resources.displayMetrics.density).toInt()

                val iconDrawable = drawable?.let { InsetDrawable(it, 0, 0, iconPadding, 0) }
                // Sets only a start drawable and clears the other three, so this step must run
                // before index 11 and index 19, which keep the start drawable and add an end one.
                binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    iconDrawable, null, null, null
                )
            }

            if (typedArray.hasValue(11)) {
                // mutate keeps the tint from spreading to other users of the same drawable
                // resource.
                val drawable = typedArray.getDrawable(11)?.mutate()
                // Inside run this resolves to typedArray.getColor, so index 12 gives the tint,
                // with gold as the fallback.
                val tintColor = getColor(
                    12, context.getColor(R.color.ds_text_gold)
                )
                drawable?.setTint(tintColor)
                // Destructures the four relative drawables and keeps start, top and bottom,
                // replacing only the end drawable.
                val (start, top, _, bottom) = binding.editText.compoundDrawablesRelative
                binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, drawable, bottom)
            }

            if (typedArray.hasValue(4)) {
                val lines = typedArray.getInt(4, 1)
                // Lines, minLines and maxLines all get the same value, which fixes the field's
                // height to that number of lines.
                binding.editText.setLines(lines)
                binding.editText.minLines = lines
                binding.editText.maxLines = lines
            }

            if (typedArray.hasValue(9)) {
                binding.editText.setTextColor(
                    typedArray.getColor(9, context.getColor(R.color.ds_text_primary))
                )
            }

            if (typedArray.hasValue(8)) {
                binding.customMaterialCardView.setBackgroundColor(typedArray.getColor(8, context.getColor(R.color.ds_bg_elevated)))
            }

            if (typedArray.hasValue(16)) {
                // When enabled, the field starts masked with the eye-off icon, and the click
                // listener receives the whole binding; otherwise the end icon is hidden and the
                // text is shown unmasked.
                val enablePasswordToggle = typedArray.getBoolean(16, false)
                binding.endIcon.visibility = enablePasswordToggle.toVisibility()
                if (enablePasswordToggle) {
                    binding.endIcon.setImageResource(R.drawable.ic_ds_eye_off)
                    binding.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.endIcon.setOnClickListener(PasswordVisibilityToggleListener(binding))
                } else {
                    binding.editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
            }

            if (typedArray.hasValue(19)) {
                val widgetTypeValue = typedArray.getInt(19, -1)
                // Maps the raw int to the enum by its value, so 3 becomes MOBILE; a value that
                // matches nothing goes to ErrorReporter.fail.
                val widgetType = WidgetType.values().find { it.value == widgetTypeValue }
                    ?: ErrorReporter.fail("Invalid widget_type value: $widgetTypeValue")

                // Only EDIT_TEXT and MOBILE can take focus and long-press. SPINNER and POP_UP
                // fields cannot be typed into, which leaves taps to click handlers such as
                // throttleClick.
                binding.editText.isFocusable = (widgetType == WidgetType.EDIT_TEXT) || (widgetType == WidgetType.MOBILE)
                binding.editText.isLongClickable = (widgetType == WidgetType.EDIT_TEXT) || (widgetType == WidgetType.MOBILE)

                if (widgetType == WidgetType.SPINNER) {
                    // A SPINNER field replaces the end drawable with a chevron tinted from index
                    // 12, and this overrides any end icon set from index 11.
                    val drawable = context.getDrawable(R.drawable.ic_ds_chevron_down)?.mutate()
                    val tintColor = typedArray.getColor(12, context.getColor(R.color.ds_text_gold))
                    drawable?.setTint(tintColor)
                    val (start, top, _, bottom) = binding.editText.compoundDrawablesRelative
                    binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, drawable, bottom)
                }

                ViewUtils2.setVisible(binding.mobilePrefixLayout, widgetType == WidgetType.MOBILE)
                // Whenever a widget type is given, this gold background replaces the colour set
                // from index 8.
                binding.customMaterialCardView.setBackgroundResource(R.drawable.bg_field_gold_gradient)
            }

            if (typedArray.hasValue(10)) {
                // This runs after the widget-type step, so a disabled field gets the disabled
                // background instead of gold. It also replaces any text colour set from index 9.
                setViewEnable(typedArray.getBoolean(10, true))
            }

            if (typedArray.hasValue(14)) {
                val isMandatory = typedArray.getBoolean(14, false)
                binding.isMandatory.visibility = isMandatory.toVisibility()
            }

            if (typedArray.hasValue(5)) {
                // Replaces every existing input filter with a single length limit.
                binding.editText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(typedArray.getInt(5, DEFAULT_VALUE)))
            }

            if (typedArray.hasValue(13)) {
                val extraLabel = typedArray.getString(13)
                // The extra button is hidden when the label is null or empty.
                binding.extraButton.visibility = (!(extraLabel == null || extraLabel.isEmpty())).toVisibility()
                binding.extraButton.text = extraLabel
            }
        }
    }

    fun setPrefixTextAndImage(text: String?, imageUrl: String?) {
        binding.mobilePrefixText.text = text
        binding.mobilePrefixImage.setImageURI(imageUrl)
    }

    fun showValidateLabel(info: ValidateLabel) {
        // In the error case the card shows the error background only while the field is enabled,
        // so a disabled field keeps its disabled look.
        if (info.isError) {
            binding.errorMaterialTextView.visibility = View.VISIBLE
            binding.errorMaterialTextView.text = info.label
            binding.errorMaterialTextView.setTextColor(context.getColor(info.errorColor ?: DEFAULT_VALUE))
            binding.customMaterialCardView.setBackgroundResource(if(binding.editText.isEnabled) R.drawable.bg_field_error else R.drawable.bg_field_disabled)
        } else {
            binding.errorMaterialTextView.visibility = View.GONE
            // Clears the message and restores the gold background, whatever the enabled state.
            binding.customMaterialCardView.setBackgroundResource(R.drawable.bg_field_gold_gradient)
        }
    }

    /** The field's text on every change (see editTextChanges). */
    fun textChanges(): Observable<CharSequence> = editTextChanges

    /**
     * Shows a check's result under the field: its message (text, else the string resource) in the
     * error colour when the status is ERROR; any other status, or none, clears it.
     */
    fun setValidateError(context: Context, model: ValidateModel?) {
        val isError = model?.status == ValidationStatus.ERROR
        // The message text takes priority over messageRes. When the status is not ERROR, the label
        // is null.
        val label = if (isError) model?.message ?: model?.messageRes?.let { context.getString(it) } else null
        showValidateLabel(ValidateLabel(label, R.color.color_error_field_text_color, isError))
    }

    fun getEditTextText(): String {
        return binding.editText.text.toString()
    }

    fun setCustomTextViewLabel(label: String?) {
        // A null or empty label hides the view; otherwise the label is shown after toAmountFormat.
        if (!label.isNullOrEmpty()) {
            binding.customMaterialTextView.text = label.toAmountFormat()
            binding.customMaterialTextView.visibility = View.VISIBLE
        } else {
            binding.customMaterialTextView.visibility = View.GONE
        }
    }

    fun setEditTextText(text: String?) {
        binding.editText.setText(text)
        // Moves the cursor to the end of the new text.
        binding.editText.text?.length?.let { binding.editText.setSelection(it) }
    }

    fun setExtraButtonBackground(backgroundColor: Int) { binding.extraButton.backgroundTintList = ColorStateList.valueOf(backgroundColor) }

    fun setExtraButtonEnable(isEnable: Boolean) { binding.extraButton.isEnabled = isEnable }

    fun setExtraButtonLabel(label: String?) {
        binding.extraButton.visibility = (!(label == null || label.isEmpty())).toVisibility()
        binding.extraButton.text = label
    }

    fun setHint(hint: String?) {
        // Uses the same 11 dp span as the hint from the attributes, so hints set in code look the
        // same as hints set in XML.
        val spannable = SpannableString(hint)
        spannable.setSpan(
            AbsoluteSizeSpan(11, true),
            0,
            hint?.length ?: 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.editText.hint = spannable

    }

    fun setOtpPrefixLabel(label: String?) {
        // The prefix view is hidden when the label is null or empty.
        binding.prefixTextView.visibility = (!(label == null || label.isEmpty())).toVisibility()
        binding.prefixTextView.text = label
    }

    /**
     * Switches the text colour and background together between the primary/gold pair and the
     * disabled pair, which replaces any error background that was showing.
     */
    fun setViewEnable(enable: Boolean) {
        binding.editText.isEnabled = enable
        if (enable) {
            binding.editText.setTextColor(context.getColor(R.color.ds_text_primary))
            binding.customMaterialCardView.setBackgroundResource(R.drawable.bg_field_gold_gradient)
        } else {
            binding.editText.setTextColor(context.getColor(R.color.ds_text_disabled))
            binding.customMaterialCardView.setBackgroundResource(R.drawable.bg_field_disabled)
        }
    }

    companion object {
        /**
         * Fallback for attribute ints and for a missing errorColor.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each value matches the raw int read from attribute index 19.
     */
    enum class WidgetType(val value: Int) {
        EDIT_TEXT(0),
        SPINNER(1),
        POP_UP(2),
        MOBILE(3)
    }
}
