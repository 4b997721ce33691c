package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 ContactHandler, 1 StatusStore, 2 HomeViewModel; index picks which it builds. */
class HomeContactStatusDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> ContactHandler(scope.androidApplication(), scope.get())
        1 -> StatusStore()
        else -> HomeViewModel(scope.androidApplication())
    }
}
