/*
 * A Koin definition written as a function object. Given the scope and parameters, it builds the
 * type that index picks, taking the application and dependencies from the scope; any index other
 * than 1 or 2 builds WalletViewModel.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 1 HistoryViewModel, 2 RecordStore, 3 WalletViewModel; index picks which it builds. */
class WalletHistoryRecordDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        1 -> HistoryViewModel(scope.androidApplication(), scope.get(), scope.get(), scope.get())
        2 -> RecordStore()
        else -> WalletViewModel(scope.androidApplication())
    }
}
