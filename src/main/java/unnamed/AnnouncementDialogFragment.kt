package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/**
 * The announcements in a dialog, one page each; the numbered tab adapter follows the page shown.
 * The list is set by ActionDispatcher5 kind 15.
 */
class AnnouncementDialogFragment : BaseDialogFragment() {

    val announcementAdapter = ValueSubject(AnnouncementTabAdapter())
    val pageChangeCallback = ValueSubject<ViewPager2.OnPageChangeCallback>()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return AnnouncementBinding.inflate(inflater, parent, false)
    }
}
