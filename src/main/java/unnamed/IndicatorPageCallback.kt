/*
 * Feeds each ViewPager2 scroll frame to the worm indicator and redraws it; halfway from page 1 to
 * page 2 arrives as position 1 with offset 0.5.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.common.view.WormPageIndicator

/** Moves the indicator's worm with the pager's scroll. */
class IndicatorPageCallback(val indicator: WormPageIndicator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.currentPage = position
        indicator.pageOffset = positionOffset
        indicator.invalidate()
    }
}
