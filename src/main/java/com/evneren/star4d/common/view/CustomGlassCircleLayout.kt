/*
 * Draws a circular container whose background is a fixed two-color gradient fill and whose
 * foreground is a thin ring that can be switched between a multi-color gradient and a single
 * divider color. All three drawables are built once at construction. The init block installs the
 * fill and the active ring, and setRingActive later swaps only the foreground.
 */
package com.evneren.star4d.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evneren.star4d.R

class CustomGlassCircleLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    // Circle always has gradient fill
    private val innerBgDrawable = GradientStrokeDrawable(
        strokeColors = intArrayOf(Color.TRANSPARENT),
        fillColors = intArrayOf(
            context.getColor(R.color.ds_circle_start),
            context.getColor(R.color.ds_circle_end),
        ),
        strokeWidthDp = 0f,
        isCircle = true,
    )

    /**
     * Ring shown while active, and also the initial foreground before any setRingActive call.
     */
    private val activeRingDrawable = GradientStrokeDrawable(
        strokeColors = intArrayOf(
            context.getColor(R.color.ds_gradient_start),
            context.getColor(R.color.ds_gradient_mid),
            context.getColor(R.color.ds_gradient_end),
        ),
        fillColors = intArrayOf(Color.TRANSPARENT),
        strokeWidthDp = resources.displayMetrics.density * 1f,
        isCircle = true,
    )

    private val inactiveRingDrawable = GradientStrokeDrawable(
        strokeColors = intArrayOf(context.getColor(R.color.ds_divider)),
        fillColors = intArrayOf(Color.TRANSPARENT),
        strokeWidthDp = resources.displayMetrics.density * 1f,
        isCircle = true,
    )

    init {
        background = innerBgDrawable
        foreground = activeRingDrawable
        // Clips children to the view's outline, which by default is taken from the background
        // drawable, so child content follows the circular fill.
        clipToOutline = true
    }

    /**
     * Swaps only the foreground and leaves the fill alone. Both rings are reused, so toggling
     * repeatedly allocates nothing.
     */
    fun setRingActive(active: Boolean) {
        foreground = if (active) activeRingDrawable else inactiveRingDrawable
    }

}
