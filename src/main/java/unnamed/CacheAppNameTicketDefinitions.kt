/*
 * Builds one of three injected instances, chosen by index, each time Koin asks this definition for
 * one.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 CacheService, 1 CustomAppNameViewModel, 2 TicketStore; index picks which it builds. */
class CacheAppNameTicketDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index other than 0 or 1, negative included, builds a TicketStore, and the passed
     * parameters are never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> CacheService()
        // The view model takes the Android application from the scope, plus two more dependencies
        // that Koin resolves by their parameter types.
        1 -> CustomAppNameViewModel(scope.androidApplication(), scope.get(), scope.get())
        else -> TicketStore()
    }
}
