package com.evneren.star4d.base

import android.app.Application
import unnamed.ConfigRepository
import unnamed.ValueSubject

/**
 * The app's Application: on start it loads the remote config, which points the API client at the
 * server, and then emits instance, which the splash screens wait for.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ConfigRepository().load().addOnSuccessListener { instance.emit(Unit) }
    }

    companion object {
        /** Emits once the remote config is loaded. */
        @JvmField
        val instance = ValueSubject<Unit>()
    }
}
