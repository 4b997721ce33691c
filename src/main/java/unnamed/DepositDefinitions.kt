/*
 * Builds a DepositViewModel2 for the dependency container: invoke gets the resolving Scope and
 * passes the view model the application plus three dependencies fetched by type from that same
 * scope.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 DepositViewModel2, 1 DepositViewModel2; index picks which it builds. */
class DepositDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Index 0 and every other index build the view model the same way.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> DepositViewModel2(scope.androidApplication(), scope.get(), scope.get(), scope.get())
        else -> DepositViewModel2(scope.androidApplication(), scope.get(), scope.get(), scope.get())
    }
}
