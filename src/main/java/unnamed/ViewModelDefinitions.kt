package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** The screens' view models and the stores they use, as DependencyModule registers them. */
fun Module.addViewModelDefinitions() {
    DependencyModule().invoke(this)
    // The launch, currency, app update, reset-password and register screens' view models, which
    // DependencyModule does not name.
    viewModel { SplashViewModel(androidApplication()) }
    viewModel { CurrencyViewModel(androidApplication()) }
    viewModel { BetDialogViewModel(androidApplication()) }
    viewModel { ResetPasswordViewModel(androidApplication()) }
    viewModel { PasswordViewModel(androidApplication(), get(), get(), get(), get()) }
}
