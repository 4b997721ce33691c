/*
 * A Koin definition body chosen by index: 2 builds a MemberReportViewModel and any other index a
 * LanguageViewModel. Both get the Android application plus two instances resolved by type from the
 * scope.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 2 MemberReportViewModel, 3 LanguageViewModel (ServiceFactory's default builds BetOneViewModel); index picks which it builds. */
class LanguageBetMemberDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        2 -> MemberReportViewModel(scope.androidApplication(), scope.get(), scope.get())
        else -> LanguageViewModel(scope.androidApplication(), scope.get(), scope.get())
    }
}
