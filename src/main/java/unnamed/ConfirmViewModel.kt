/*
 * A small view model: a phone-visibility flag that starts hidden, and two event subjects. It makes
 * no requests of its own.
 */
package unnamed

import android.app.Application

/** A confirmation step whose phone number may be shown or hidden. */
class ConfirmViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "confirm"

    /** Whether the phone number shows. */
    val phoneNumberIsVisibleSubject = ValueSubject(false)
    val quickStakeType = EventSubject<String>()
    val actionTrigger = EventSubject<Unit>()
}
