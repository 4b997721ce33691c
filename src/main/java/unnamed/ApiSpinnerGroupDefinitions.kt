/*
 * Builds one of three objects for Koin, chosen by index.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 ApiService, 1 SpinnerViewModel, 2 GroupStore; index picks which it builds. */
class ApiSpinnerGroupDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index other than 0 or 1 falls through to a new GroupStore.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        // The service comes from ApiRepository under the tag "ApiService", with its default
        // timeouts.
        0 -> scope.get<ApiRepository>().api(ApiService::class.java, "ApiService")
        1 -> SpinnerViewModel(scope.androidApplication())
        else -> GroupStore()
    }
}
