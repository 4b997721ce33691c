package unnamed

import android.app.Application

/**
 * A view model that DependencyModule registers and the merged callbacks drive: fetchData asks its
 * screen to load again (ActionDispatcher kind 125), refresh does the same after a pull to refresh
 * (ActionDispatcher5 kind 23). What is loaded belongs to the screen, which listens to loadEvent.
 */
class ErrorHandlerOwner4(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "error_handler_owner_4"

    val loadEvent = EventSubject<Unit>()

    fun fetchData() = loadEvent.emit(Unit)

    fun refresh() {
        isRefreshing.emit(false)
        fetchData()
    }
}
