/*
 * Gives a FrameLayout a glass-card look: a filled background and a thin gradient border drawn in
 * front of its children, both using the corner radius from the glassCardLayout attributes.
 */
package com.evneren.star4d.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evneren.star4d.R
import com.evneren.star4d.R.styleable as Styleables

class CustomGlassCardLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
) : FrameLayout(context, attr) {

    init {
        val density = resources.displayMetrics.density

        val array = context.theme.obtainStyledAttributes(attr, Styleables.glassCardLayout, 0, 0)
        // Reads index 0 of the glassCardLayout styleable, defaulting to 16dp in pixels, so at
        // density 2.75 the default is 44 px.
        val radius = array.getDimension(0, (16 * density))
        array.recycle()

        background = GradientStrokeDrawable(
            colors = intArrayOf(context.getColor(R.color.ds_glass_fill)),
            strokeColors = intArrayOf(0),
            strokeWidth = 0f,
            cornerRadius = radius
        )
        // Set as the foreground so the 1dp gradient stroke is drawn over the children rather than
        // hidden by them.
        foreground = GradientStrokeDrawable(
            colors = intArrayOf(0), // transparent background
            strokeColors = intArrayOf(
                context.getColor(R.color.ds_gradient_start),
                context.getColor(R.color.ds_gradient_mid),
                context.getColor(R.color.ds_gradient_end)
            ),
            strokeWidth = 1f * density,
            cornerRadius = radius
        )

        // Clips the children to the view's outline, which by default comes from the background
        // drawable.
        clipToOutline = true
    }
}
