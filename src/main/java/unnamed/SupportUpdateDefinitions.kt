package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 BetDialogViewModel, 1 SupportViewModel; index picks which it builds. */
class SupportUpdateDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> BetDialogViewModel(scope.androidApplication())
        else -> SupportViewModel(scope.androidApplication())
    }
}
