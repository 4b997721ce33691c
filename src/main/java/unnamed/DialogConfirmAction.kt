/*
 * Answers a confirm dialog for CustomAppNameAndIconActivity: confirming posts the
 * CHANGE_CUSTOM_ICON event, with no payload, through the activity view model's event manager;
 * cancelling does nothing here.
 */
package unnamed

import com.evneren.star4d.module.main.ui.activity.CustomAppNameAndIconActivity

/**
 * Answer of the common dialog that says the app closes once its name and icon are changed (kind
 * 2): confirming applies the identity tapped ("CHANGE_CUSTOM_ICON"); cancelling keeps the old one.
 */
class DialogConfirmAction(private val activity: CustomAppNameAndIconActivity, private val kind: Int) : ImageLoadListener {
    override fun onPositiveClick() {
        activity.viewModel.eventManager.post("CHANGE_CUSTOM_ICON", null)
    }

    override fun onNegativeClick() {
        // The dialog closes itself; the app stays open.
    }
}
