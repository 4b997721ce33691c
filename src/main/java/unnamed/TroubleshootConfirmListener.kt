/*
 * Answers the two buttons of the settings dialog. Confirm builds an app-notification-settings
 * intent with this app's package name as the extra, which tells the system page which app to show.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import com.evneren.star4d.module.main.ui.activity.SettingActivity

/**
 * The troubleshoot-notification dialog of the settings screen: confirm opens the system page of
 * this app's notifications, where the user can turn them back on; cancel only closes the dialog.
 */
class TroubleshootConfirmListener(val activity: SettingActivity, val unit: Unit) : ImageLoadListener {
    override fun onPositiveClick() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }

    override fun onNegativeClick() = Unit
}
