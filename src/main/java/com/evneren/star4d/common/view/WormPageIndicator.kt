/*
 * Draws a centred row of equal dots plus one accent-coloured rounded bar, and redraws whenever the
 * attached ViewPager2 scrolls. attachTo moves the page-change callback onto the new pager and
 * resets position and offset. onPageScrolled then stores the left page index and the fraction
 * scrolled towards the next page, which onDraw turns into the bar's two ends. The dot count always
 * comes from the pager's adapter at draw time.
 */
package com.evneren.star4d.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.R

/**
 * Dots for the pages of a ViewPager2; the current page's dot is stretched into a short bar that
 * moves with the scroll.
 */
class WormPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val dotSize = 6f * density
    private val spacing = 6f * density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.color_text_hint) }
    private val wormPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.color_accent) }
    private val rect = RectF()

    private var count = 0
    private var position = 0
    private var offset = 0f
    private var pager: ViewPager2? = null

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@WormPageIndicator.position = position
            offset = positionOffset
            invalidate()
        }
    }

    /** Follows the pager's pages; the page count is read again on every draw. */
    fun attachTo(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(callback)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(callback)
        position = viewPager.currentItem
        offset = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        count = pager?.adapter?.itemCount ?: 0
        // With no pager, no adapter or a single page, nothing is drawn.
        if (count <= 1) return
        val total = count * dotSize + (count - 1) * spacing
        val startX = (width - total) / 2f
        val top = (height - dotSize) / 2f
        for (i in 0 until count) {
            val left = startX + i * (dotSize + spacing)
            rect.set(left, top, left + dotSize, top + dotSize)
            canvas.drawOval(rect, dotPaint)
        }
        // The worm spans the current dot and stretches towards the next one while scrolling.
        val from = startX + position * (dotSize + spacing)
        val stretch = offset * (dotSize + spacing)
        // Worked example with dotSize and spacing both 12 px and from at 20: offset 0.25 gives
        // left 20 and right 44, so the head has gone half way. From offset 0.5 the head rests on
        // the next dot's right edge, 56, while the tail moves on, reaching 32 at 0.75 and the next
        // dot's left edge, 44, at 1.
        rect.set(from + (if (offset > 0.5f) (offset - 0.5f) * 2f * (dotSize + spacing) else 0f), top, from + dotSize + minOf(stretch * 2f, dotSize + spacing), top + dotSize)
        canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, wormPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the dot plus 4 dp of room; width falls back to the suggested minimum, and the
        // dots are centred in whatever width is given.
        val desiredHeight = (dotSize + 4f * density).toInt()
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    // The pager state under the names the home banner's step uses.
    var viewPager: ViewPager2?
        get() = pager
        set(value) { pager = value }
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var pageCount: Int
        get() = count
        set(value) { count = value }
    var currentPage: Int
        get() = position
        set(value) { position = value }
    var pageOffset: Float
        get() = offset
        set(value) { offset = value }
}
