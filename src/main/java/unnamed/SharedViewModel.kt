/*
 * Tags its requests "shared" and exposes the dispatcher's results through event, which is read
 * from eventManager afresh on each access.
 */
package unnamed

import android.app.Application

/**
 * The app-wide events (the posted results of ResultDispatcher) for screens that follow them.
 */
class SharedViewModel(
    application: Application,
    val eventManager: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "shared"

    val event get() = eventManager.results
}
