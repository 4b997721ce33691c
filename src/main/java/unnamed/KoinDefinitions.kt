/*
 * Extension functions, each called on the Koin module it fills. A single gives one shared instance
 * per container and a factory a new one per request. get() resolves constructor arguments by type
 * from the same container, so every type asked for must be registered somewhere.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/*
 * The bindings of KoinModules' network, repository and storage modules (the view models are in
 * ViewModelDefinitions.kt).
 */

/** The JSON reader the app's network code shares. */
fun Module.addDefinition() {
    // This Gson is registered on its own; JsonCodec's shared instance builds its own Gson from
    // GsonProvider rather than taking this one.
    single { GsonProvider().invoke() as Gson }
    single { JsonCodec.getInstance() }
}

/** The app-wide services: one result bus, the error reporter, analytics and screen helpers. */
fun Module.addRepositoryDefinitions() {
    single { ResultDispatcher() }
    // A factory, so each request reads ErrorManager.config again.
    factory { ErrorManager.config }
    factory { ErrorReporter(androidContext(), get(), get()) }
    factory { HistoryConfig(androidContext(), get()) }
    factory { DrawableProvider(androidContext()) }
    @Suppress("UNCHECKED_CAST")
    factory(definition = KoinDefinitionFactory2(3) as Definition<DpConverter>)
    factory { ConnectivityChecker(androidContext()) }
    factory { LanguageViewModel2(get()) }
    factory { ConfigRepository() }
    factory { ApiRepository() }
    factory { Encryptor() }
    factory { AppConfigStore(androidContext()) }
    @Suppress("UNCHECKED_CAST")
    single(definition = KoinDefinitionFactory(2) as Definition<BetOneRepository>)
    factory { SignatureHelper() }
}

/** The app's preferences, kept in the shared preferences named after the package. */
fun Module.addPrimitiveStorageDefinitions() {
    // One instance for the whole app, opened in private mode.
    single { androidContext().getSharedPreferences(androidContext().packageName, Context.MODE_PRIVATE) }
    single { SharedPreferenceManager(get()) }
    single { PreferenceStore(get()) }
}
