/*
 * Koin definition body that builds a new object on every call: a StatusStore for index 1, and for
 * any other index a HomeViewModel bound to the scope's Application.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 1 StatusStore, 2 HomeViewModel (ServiceFactory 0 builds ContactHandler); index picks which it builds. */
class HomeContactStatusDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        1 -> StatusStore()
        else -> HomeViewModel(scope.androidApplication())
    }
}
