/*
 * Keeps the announcement tabs in step with the pager.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

/** The announcement dialog's page changed: its numbered tab is marked as the selected one. */
class AnnouncementPageCallback(private val fragment: AnnouncementDialogFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // While the fragment holds no adapter, the page change is ignored.
        fragment.announcementAdapter.current()?.setSelectedPosition(position)
    }
}
