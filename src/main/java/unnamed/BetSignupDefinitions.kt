/*
 * One function object, switched on index, supplies two Koin factory bodies.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 1 BetTwoViewModel, 2 SignupViewModel; index picks which it builds. */
class BetSignupDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        // Index 1 builds BetTwoViewModel from five scope lookups; any other index builds
        // SignupViewModel from three.
        1 -> BetTwoViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        else -> SignupViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get())
    }
}
