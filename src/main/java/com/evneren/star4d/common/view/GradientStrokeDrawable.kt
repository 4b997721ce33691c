/*
 * Paints its shape in two passes on every draw, fill first and stroke on top, both over the same
 * rect inset by half the stroke width. A colour array of two or more entries becomes a
 * LinearGradient from the rect's top-left to its bottom-right with evenly spaced stops. One entry
 * gives a plain colour, and an empty array gives colour 0. Alpha and colour filter are set on both
 * paints alike.
 */
package com.evneren.star4d.common.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A rounded rectangle (or a circle) filled with one colour or a diagonal gradient and outlined with
 * a gradient stroke. Widths and radius are in pixels; the outline lets views clip to the shape.
 */
class GradientStrokeDrawable(
    private val colors: IntArray,
    private val strokeColors: IntArray,
    private val strokeWidth: Float,
    private val cornerRadius: Float = 0f,
    private val isCircle: Boolean = false,
) : Drawable() {

    /**
     * Takes the stroke colours before the fill colours and fixes the corner radius at 0, then
     * hands them on in the primary constructor's order.
     */
    constructor(strokeColors: IntArray, fillColors: IntArray, strokeWidthDp: Float, isCircle: Boolean) :
        this(fillColors, strokeColors, strokeWidthDp, 0f, isCircle)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        // A stroke is centred on its path, so insetting by half the width keeps it inside bounds:
        // with bounds 0..100 and width 4, rect is 2..98 and the stroke covers 0..4 and 96..100.
        val inset = strokeWidth / 2
        rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
        paint(fillPaint, colors)
        drawShape(canvas, fillPaint)
        if (strokeWidth > 0f) {
            strokePaint.strokeWidth = strokeWidth
            paint(strokePaint, strokeColors)
            drawShape(canvas, strokePaint)
        }
    }

    private fun paint(paint: Paint, colors: IntArray) {
        if (colors.size > 1) {
            paint.shader = LinearGradient(rect.left, rect.top, rect.right, rect.bottom, colors, null, Shader.TileMode.CLAMP)
        } else {
            paint.shader = null
            paint.color = colors.firstOrNull() ?: 0
        }
    }

    private fun drawShape(canvas: Canvas, paint: Paint) {
        if (isCircle) canvas.drawOval(rect, paint) else canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun getOutline(outline: Outline) {
        if (isCircle) outline.setOval(bounds) else outline.setRoundRect(bounds, cornerRadius)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
