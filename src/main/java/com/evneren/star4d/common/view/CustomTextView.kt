/*
 * Displays a label-and-value row with an optional start icon. The init block inflates the layout
 * and binds the views before the constructor body runs, so the constructor can fill the views from
 * styled attributes: index 0 for the label, 2 for the value and 1 for the icon. After that,
 * callers read or change only the value text and its colour.
 */
package com.evneren.star4d.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evneren.star4d.R
import unnamed.CustomTextViewViews
import com.evneren.star4d.R.styleable as StyleableAttributes

class CustomTextView : LinearLayout {
    val binding: CustomTextViewViews

    /**
     * Kotlin runs init blocks before the secondary constructor's body, so binding is already set
     * when the attributes are applied.
     */
    init {
        val inflater = LayoutInflater.from(context);
        val rootView: View = inflater.inflate(R.layout.custom_text_view, this, false)
        addView(rootView);

        binding = CustomTextViewViews.bind(rootView)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        // Attribute indices below refer to the CustomTextView styleable array
        val typedArray = context.theme.obtainStyledAttributes(
            attr, StyleableAttributes.CustomTextView, 0,0)

        typedArray.run {
            if (typedArray.hasValue(0)) {
                binding.labelTextView.text = typedArray.getString(0)
            }

            if (typedArray.hasValue(2)) {
                binding.valueTextView.text = typedArray.getString(2)
            }

            if (typedArray.hasValue(1)) {
                val drawable = typedArray.getDrawable(1)
                // The icon layout is shown only when the drawable resolves. If the attribute is
                // absent, the layout keeps its inflated visibility.
                if (drawable != null) {
                    binding.startIconImageView.setImageDrawable(drawable)
                    binding.startIconLayout.visibility = View.VISIBLE
                } else {
                    binding.startIconLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns the value as a plain String, so any styling spans are dropped.
     */
    fun getTextValue(): String {
        return binding.valueTextView.text.toString()
    }

    fun setTextColor(colorCode: Int) {
        binding.valueTextView.setTextColor(colorCode)
    }

    fun setTextValue(value: String?) {
        binding.valueTextView.text = value
    }
}
