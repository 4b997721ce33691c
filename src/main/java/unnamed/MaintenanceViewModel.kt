/*
 * Runs one check per fetchData call. The config load comes first, and only its success starts the
 * server call, so the two never overlap within one check.
 */
package unnamed

import android.app.Application

/**
 * Maintenance screen: each check loads the remote config again and asks the app's server through
 * it (the version check of every start); once the server answers, maintenanceEvent tells the
 * screen to start the app over from the splash screen, which runs the full start-up checks. While
 * the server is still under maintenance the screen stays.
 */
class MaintenanceViewModel(
    application: Application,
    val configRepository: ConfigRepository
) : BaseViewModel(application) {

    /**
     * The fixed request tag this view model reports to BaseViewModel.
     */
    override fun getRequestTag(): String = "maintenance"

    /** True while a check runs (CallbackDispatcher2 24 sets it as each check starts). */
    val refreshSubject = ValueSubject(false)
    /**
     * Fires only after the server answers. A config failure or a server failure only clears
     * refreshSubject.
     */
    val maintenanceEvent = EventSubject<Unit>()

    fun fetchData() {
        configRepository.load()
            .addOnSuccessListener { checkServer() }
            .addOnFailureListener { refreshSubject.f(false) }
    }

    private fun checkServer() {
        // A fresh id is made for each check and given both to ApiClient.create and to request, so
        // the two share one tag.
        val tag = generateRandomId()
        request(
            ApiClient.create(UpdateApi::class.java, tag, 60L).checkUpdate(),
            { refreshSubject.f(false); maintenanceEvent.emit(Unit) },
            { refreshSubject.f(false) },
            false,
            tag
        )
    }
}
