/*
 * Applies DependencyModule's definitions to this Koin module first, then adds view model
 * definitions. Each one builds its view model from the Android application and, where needed, from
 * dependencies resolved with get().
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/** The screens' view models and the stores they use, as DependencyModule registers them. */
@Suppress("UNCHECKED_CAST")
fun Module.addViewModelDefinitions() {
    DependencyModule().invoke(this)
    // The launch, currency, reset-password and register screens' view models, which
    // DependencyModule does not name.
    viewModel { SplashViewModel(androidApplication()) }
    viewModel { CurrencyViewModel(androidApplication()) }
    viewModel { ResetPasswordViewModel(androidApplication()) }
    // Each get() is resolved by type when the view model is created, so those types must be
    // defined in a loaded Koin module or creation fails.
    viewModel { PasswordViewModel(androidApplication(), get(), get(), get(), get()) }
    // The wallet, bet-confirmation, password and referral screens' view models, which it does not
    // name either.
    viewModel { TransferViewModel(androidApplication(), get(), get(), get()) }
    viewModel { WithdrawViewModel(androidApplication(), get(), get()) }
    // Function objects take the place of lambdas here, cast to Koin Definitions; these casts are
    // why the function suppresses unchecked warnings.
    viewModel(definition = KoinDefinitionFactory2(0) as Definition<MaintenanceViewModel>)
    viewModel(definition = KoinDefinitionFactory(3) as Definition<BetOneConfirmationViewModel>)
    viewModel { ChangePasswordViewModel(androidApplication(), get(), get()) }
    viewModel { PackageSelectionViewModel(androidApplication()) }
    viewModel { AnnouncementViewModel(androidApplication(), get()) }
    viewModel { TurnoverReferralViewModel(androidApplication()) }
}
