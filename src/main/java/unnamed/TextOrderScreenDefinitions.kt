package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 OrderDetailViewModel, 1 ScreenController, 2 TextHandler; index picks which it builds. */
class TextOrderScreenDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> OrderDetailViewModel(scope.androidApplication())
        1 -> ScreenController(scope.androidApplication())
        else -> TextHandler(scope.androidApplication())
    }
}
