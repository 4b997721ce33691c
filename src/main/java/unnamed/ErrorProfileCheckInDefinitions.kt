/*
 * Koin calls invoke each time one of these is resolved, and a new instance is built per call;
 * ProfileViewModel gets the application plus five dependencies resolved by type, and any index
 * other than 0 or 1 builds DailyCheckInViewModel.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 ProfileViewModel, 1 ProfileHandler, 2 DailyCheckInViewModel; index picks which it builds. */
class ErrorProfileCheckInDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> ProfileViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        1 -> ProfileHandler()
        else -> DailyCheckInViewModel(scope.androidApplication())
    }
}
