package unnamed

import com.evneren.star4d.module.main.ui.activity.CustomAppNameAndIconActivity

/**
 * Answer of the common dialog that says the app closes once its name and icon are changed (kind
 * 2): confirming closes the app so that the new launcher entry takes over; cancelling keeps it open.
 */
class DialogConfirmAction(private val activity: CustomAppNameAndIconActivity, private val kind: Int) : ImageLoadListener {
    override fun onPositiveClick() {
        activity.finishAffinity()
    }

    override fun onNegativeClick() {
        // The dialog closes itself; the app stays open.
    }
}
