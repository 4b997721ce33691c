/*
 * Holds the announcement's preference store and the event that closes the announcement.
 */
package unnamed

import android.app.Application

/**
 * The home announcement's "don't show again today" choice: it is written to the preferences,
 * then doneEvent closes the announcement.
 */
class AnnouncementViewModel(
    application: Application,
    val preferences: PreferenceStore
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "announcement"

    /**
     * The dialog fragment subscribes to this once its view is created.
     */
    val doneEvent = EventSubject<Unit>()
}
