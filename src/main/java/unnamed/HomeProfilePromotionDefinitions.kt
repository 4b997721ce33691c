/*
 * Koin definition body that builds a new view model on every call. Index 1 gives a
 * ProfileViewModel with the Application and five dependencies, index 2 a PromotionViewModel with
 * one, and any other index a HomeViewModel.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 1 ProfileViewModel, 2 PromotionViewModel, 3 HomeViewModel; index picks which it builds. */
class HomeProfilePromotionDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        // Each scope.get() resolves by the constructor's parameter type, so every one of these
        // types needs a definition in the same Koin graph, or resolution throws.
        1 -> ProfileViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        2 -> PromotionViewModel(scope.androidApplication(), scope.get())
        else -> HomeViewModel(scope.androidApplication())
    }
}
