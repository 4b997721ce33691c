/*
 * Each instance serves as one Koin factory. Index 0 builds a NotificationHandler; any other index
 * builds a RenameTurnoverViewModel, whose three further arguments the scope resolves by type. The
 * params are not used.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 NotificationHandler, 1 RenameTurnoverViewModel; index picks which it builds. */
class NotificationRenameDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> NotificationHandler()
        else -> RenameTurnoverViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get())
    }
}
