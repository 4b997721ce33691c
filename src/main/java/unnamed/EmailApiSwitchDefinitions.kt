/*
 * Serves as one Koin factory lambda for three types, building a new instance on each call; the
 * view model and ApiHandler get the application and three dependencies resolved from the scope by
 * their parameter types, and any index other than 0 or 1 builds SwitchStore.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 EmailViewModel, 1 ApiHandler, 2 SwitchStore; index picks which it builds. */
class EmailApiSwitchDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> EmailViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get())
        1 -> ApiHandler(scope.androidApplication(), scope.get(), scope.get(), scope.get())
        else -> SwitchStore()
    }
}
