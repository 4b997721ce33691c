/*
 * Each call builds a new object. Index 0 resolves PreferenceStore's one argument from the scope,
 * and 1 takes the application plus two scope lookups. Any index other than 0 or 1 gives
 * ChartStore.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 PreferenceStore, 1 BlogViewModel, 2 ChartStore; index picks which it builds. */
class SessionResetChartDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        // scope.get() resolves by the constructor parameter's type, so that type must be
        // registered.
        0 -> PreferenceStore(scope.get())
        1 -> BlogViewModel(scope.androidApplication(), scope.get(), scope.get())
        else -> ChartStore()
    }
}
