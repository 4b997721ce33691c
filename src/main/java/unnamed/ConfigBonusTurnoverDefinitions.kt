/*
 * Serves as a Koin definition lambda. Index 0 builds a ConfigRepository and every other index
 * builds a TurnoverStore. The scope and the parameters are not read.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 ConfigRepository, 2 TurnoverStore (KoinDefinitionFactory2 1 builds BonusCommissionViewModel); index picks which it builds. */
class ConfigBonusTurnoverDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> ConfigRepository()
        else -> TurnoverStore()
    }
}
