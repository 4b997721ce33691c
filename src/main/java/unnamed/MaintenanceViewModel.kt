package unnamed

import android.app.Application

/**
 * Maintenance screen: each check loads the remote config again; once the app's server can be
 * reached through it, maintenanceEvent tells the screen to start the app over from the splash
 * screen, which runs the full start-up checks.
 */
class MaintenanceViewModel(
    application: Application,
    val configRepository: ConfigRepository
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "maintenance"

    /** True while a check runs. */
    val refreshSubject = ValueSubject(false)
    val maintenanceEvent = EventSubject<Unit>()

    fun fetchData() {
        refreshSubject.f(true)
        configRepository.load()
            .addOnSuccessListener { maintenanceEvent.emit(Unit) }
            .addOnCompleteListener { refreshSubject.f(false) }
    }
}
