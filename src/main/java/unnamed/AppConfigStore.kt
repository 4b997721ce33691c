/*
 * Derives app-wide fixed ids from the context.
 */
package unnamed

import android.content.Context

/** The app's fixed settings: the id of the channel its notifications are posted on. */
class AppConfigStore(context: Context) {
    /**
     * Built from the package name, so "a.b" gives "a.b.notification".
     */
    val notificationChannel: String = context.packageName + ".notification"
}
