/*
 * Serves as a Koin definition body that builds a new instance on every invoke, without reading the
 * scope or the parameters.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 3 ReportHandler, 4 CounterStore; index picks which it builds. */
class ReportCounterDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        // Only index 3 gives ReportHandler; 4 and every other index give CounterStore.
        3 -> ReportHandler()
        else -> CounterStore()
    }
}
