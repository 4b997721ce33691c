package unnamed

import android.os.Bundle
import com.evneren.star4d.server.response.DailyCheckInCover
import io.reactivex.rxjava3.functions.Consumer

/** Shows the daily check-in popup over the home page; it reads the cover under "OBJECT". */
class ScreenDialogConsumer(@JvmField val fragment: HomeFragment, @JvmField val kind: Int) : Consumer<DailyCheckInCover> {
    override fun accept(value: DailyCheckInCover) {
        val dialog = DailyCheckInFragment()
        dialog.arguments = Bundle().apply { putParcelable("OBJECT", value) }
        ViewUtils2.addFragment(dialog, fragment.childFragmentManager)
    }
}
