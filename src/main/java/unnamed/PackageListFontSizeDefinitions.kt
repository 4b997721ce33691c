/*
 * One factory body serves three Koin definitions; index chooses the view model, and every index
 * other than 0 and 1 builds FontSizeViewModel.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DependencyModule's factory bodies for 0 PackageListViewModel, 1 SharedViewModel, 2 FontSizeViewModel; index picks which it builds. */
class PackageListFontSizeDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> PackageListViewModel(scope.androidApplication())
        // scope.get() resolves the second constructor argument from Koin by its type; params are
        // not read.
        1 -> SharedViewModel(scope.androidApplication(), scope.get())
        else -> FontSizeViewModel(scope.androidApplication(), scope.get())
    }
}
