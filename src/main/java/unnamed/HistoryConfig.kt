/*
 * Forwards each AppsFlyerData's event name and parameters to the AppsFlyer singleton together with
 * the held context. One PreferenceStore backs preferences, currencyManager, session and
 * sessionManager, so all four names read the same store.
 */
package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.evneren.star4d.common.data.AppsFlyerData

/**
 * Sends the app's analytics events to AppsFlyer; the stores give the events their user and
 * currency values.
 */
class HistoryConfig(
    private val context: Context,
    @JvmField val preferences: PreferenceStore
) {
    @JvmField
    val currencyManager: PreferenceStore = preferences

    fun logEvent(data: AppsFlyerData) {
        AppsFlyerLib.getInstance().logEvent(context, data.eventName, data.eventParameter)
    }

    val session get() = preferences
    val sessionManager get() = preferences
}
