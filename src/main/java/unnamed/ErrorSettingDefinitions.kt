package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 ApiHandler, 1 SettingViewModel; index picks which it builds. */
class ErrorSettingDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> ApiHandler(scope.androidApplication(), scope.get(), scope.get(), scope.get())
        else -> SettingViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get())
    }
}
