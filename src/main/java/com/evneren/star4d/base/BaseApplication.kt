/*
 * Sets up the process in onCreate, on the main thread, before any activity is created. Dependency
 * injection starts first, then the image library and, on Android 8.0 and later, the notification
 * channel. The remote config is then fetched asynchronously. Its success listener hands the
 * errorLog part to ConfigInitializer on an io thread and passes the model to SuccessCallback
 * together with instance. Screens call addListener or registerCallback to wait on instance.
 */
package com.evneren.star4d.base

import android.app.Application
import android.app.NotificationManager
import android.os.Build
import com.evneren.star4d.R
import com.facebook.drawee.backends.pipeline.Fresco
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import unnamed.ConfigInitializer
import unnamed.ConfigRepository
import unnamed.KoinModuleLoader
import unnamed.KoinModules
import unnamed.NotificationChannelFactory
import unnamed.SuccessCallback
import unnamed.ValueSubject

/**
 * The app's Application: starts Koin with the app's modules (DependencyModule among the view
 * models), the image pipeline and the notification channel; then loads the remote config, which
 * points the API client at the server and configures the error tracker, and emits instance, which
 * the splash screens wait for.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val modules = listOf(KoinModules.networkModule, KoinModules.viewModelModule, KoinModules.repositoryModule, KoinModules.storageModule)
        // startKoin must run before anything resolves a dependency through Koin; this Application
        // is given to it as the Android context.
        @Suppress("UNCHECKED_CAST")
        startKoin(KoinModuleLoader(modules) { app: KoinApplication -> app.androidContext(this) } as KoinApplication.() -> Unit)
        Fresco.initialize(this)
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(NotificationChannelFactory.create(getString(R.string.app_name)))
        }
        ConfigRepository().load().addOnSuccessListener { model ->
            Completable.fromAction(ConfigInitializer(0, this, model.errorLog)).subscribeOn(Schedulers.io()).subscribe()
            SuccessCallback(instance, 1).invoke(model)
        }
    }

    companion object {
        /** Emits once the remote config is loaded. */
        @JvmField
        val instance = ValueSubject<Unit>()
    }

    /** Runs listener once the remote config is loaded (at once when it already is). */
    fun addListener(listener: io.reactivex.rxjava3.functions.Consumer<Any?>) { instance.take(1).subscribe(listener) }
    fun registerCallback(listener: io.reactivex.rxjava3.functions.Consumer<Any?>) = addListener(listener)
}
