/*
 * One Koin definition body serves three types by index. Indexes 0 and 1 build view models from the
 * application plus one dependency that Koin resolves by the constructor's type. Any other index
 * builds a SearchStore, and the parameters are never read.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 RebateViewModel, 1 SpinnerProviderViewModel, 2 SearchStore; index picks which it builds. */
class SpinnerProviderRebateSearchDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> RebateViewModel(scope.androidApplication(), scope.get())
        1 -> SpinnerProviderViewModel(scope.androidApplication(), scope.get())
        else -> SearchStore()
    }
}
