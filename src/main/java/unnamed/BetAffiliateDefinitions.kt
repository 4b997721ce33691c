/*
 * One function object covers two Koin factory bodies, switched on index; each resolution builds a
 * fresh view model.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 2 BetThreeViewModel, 3 AffiliateViewModel; index picks which it builds. */
class BetAffiliateDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        // Each scope.get() resolves one constructor argument by its declared type from the scope.
        2 -> BetThreeViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get(), scope.get())
        else -> AffiliateViewModel(scope.androidApplication())
    }
}
