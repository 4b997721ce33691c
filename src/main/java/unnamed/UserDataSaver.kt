/*
 * A Runnable that stores the given string in the shared preferences of UserDataStore under a fixed
 * key, and first refreshes the store if it is not yet initialized. Each access to the store is
 * skipped while CrashShield lists the store as crashing, and any throwable is passed to
 * CrashShield.handleThrowable. A failure anywhere in run ends up in the outer catch, which reports
 * it against this instance.
 */
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicBoolean

internal class UserDataSaver(val userData: String?) : Runnable {
    override fun run() {
        // An instance listed as crashing makes run do nothing.
        if (CrashShield.crashingObjects.contains(this)) return
        try {
            // the store's members are only read while the store is not marked as crashing
            val initialized: AtomicBoolean? =
                if (!CrashShield.crashingObjects.contains(UserDataStore::class.java)) {
                    try {
                        UserDataStore.initialized
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(UserDataStore::class.java, e)
                        null
                    }
                } else {
                    null
                }
            // If the store was skipped or threw, initialized is null and !! throws, which the
            // outer catch handles, so nothing is written.
            if (!initialized!!.get()) {
                if (!CrashShield.crashingObjects.contains(UserDataStore::class.java)) {
                    try {
                        // Refreshes the store before its preferences are read.
                        UserDataStore.instance.refresh()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(UserDataStore::class.java, e)
                    }
                }
            }
            var preferences: SharedPreferences? = null
            if (!CrashShield.crashingObjects.contains(UserDataStore::class.java)) {
                try {
                    preferences = UserDataStore.sharedPreferences
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(UserDataStore::class.java, e)
                }
            }
            // A null preferences value throws here and reaches the outer catch; apply writes to
            // disk asynchronously.
            preferences!!
                .edit()
                .putString(
                    "com.facebook.appevents.UserDataStore.internalUserData", userData)
                .apply()
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }

}
