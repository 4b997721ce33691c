/*
 * Each call builds a new object. Any index other than 0 or 1 gives
 * TurnoverBonusCommissionViewModel, whose second argument is resolved from the scope by type.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 SettingsStore, 1 ForgotViewModel, 2 TurnoverBonusCommissionViewModel; index picks which it builds. */
class SettingsForgotTurnoverDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> SettingsStore()
        // ForgotViewModel needs only the Android application from the scope.
        1 -> ForgotViewModel(scope.androidApplication())
        else -> TurnoverBonusCommissionViewModel(scope.androidApplication(), scope.get())
    }
}
