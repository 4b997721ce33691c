/*
 * One factory body picks its product by the index fixed at construction. Only the view model draws
 * a dependency from the scope, and any index other than 0 or 1 builds CodeStore.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 TokenStore, 1 ResetViewModel2, 2 CodeStore; index picks which it builds. */
class TokenResetCodeDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> TokenStore()
        1 -> ResetViewModel2(scope.androidApplication(), scope.get())
        else -> CodeStore()
    }
}
