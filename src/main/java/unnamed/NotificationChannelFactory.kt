/*
 * Takes the channel id from AppConfigStore, which Koin injects on first use. A null name falls
 * back to that same id.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The channel the app's notifications are posted on (Android 8 and later), named as given. */
object NotificationChannelFactory : KoinComponent {
    /**
     * Resolved lazily, so Koin must be started before create is first called.
     */
    private val appConfig: AppConfigStore by inject()

    @JvmStatic
    fun create(name: String?): NotificationChannel =
        NotificationChannel(appConfig.notificationChannel, name ?: appConfig.notificationChannel, NotificationManager.IMPORTANCE_HIGH)
}
