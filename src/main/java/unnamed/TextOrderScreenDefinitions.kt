/*
 * One factory class serves three registrations: the index fixed at construction picks the type,
 * and each build draws on the scope and the application.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 RebuyViewModel, 1 ScreenController, 2 PasswordViewModel; index picks which it builds. */
class TextOrderScreenDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        // Each scope.get() resolves by the constructor's parameter type, so every one of them
        // needs a registration or this build fails.
        0 -> RebuyViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get(), scope.get())
        1 -> ScreenController(scope.androidApplication())
        else -> PasswordViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
