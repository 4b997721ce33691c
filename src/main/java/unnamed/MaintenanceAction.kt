package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs of the maintenance screen's view model; kind picks the action.
 */
class MaintenanceAction(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // Each resume checks again whether the maintenance is over.
            18 -> (target as MaintenanceViewModel).fetchData()
        }
    }
}
