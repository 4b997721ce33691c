/*
 * Reads Parcelable values from a Bundle or an Intent's extras on every Android version, and
 * through reified extensions reads a few typed values. The default key OBJECT matches the key
 * PhoneCodeObserver writes its picker model under.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Reads a Parcelable argument with the typed lookup that API 33 added, and the untyped one before
 * it.
 */
object ParcelableCompat {

    /**
     * On API 33 and up the lookup is typed with Parcelable itself, so any Parcelable is accepted.
     */
    @Suppress("DEPRECATION")
    fun getObject(bundle: Bundle, key: String = "OBJECT"): Parcelable? =
        if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(key, Parcelable::class.java) else bundle.getParcelable(key)
    /**
     * An Intent with no extras gives null.
     */
    fun getParcelableExtra(intent: Intent, key: String = "OBJECT"): Parcelable? = intent.extras?.let { getObject(it, key) }
}

/**
 * The value under key read by its type: String, Int, Double, Boolean or a Parcelable; null when
 * the key is absent or holds another type.
 */
inline fun <reified T : Any> Bundle.getParcelableCompat(key: String): T? {
    // This check comes first because the primitive getters return 0 or false for an absent key,
    // which would look like a stored value.
    if (!containsKey(key)) return null
    val value: Any? = when (T::class) {
        String::class -> getString(key)
        Int::class -> getInt(key)
        Double::class -> getDouble(key)
        Boolean::class -> getBoolean(key)
        else -> if (Parcelable::class.java.isAssignableFrom(T::class.java)) ParcelableCompat.getObject(this, key) else null
    }
    // The safe cast turns a type mismatch into null instead of an exception.
    return value as? T
}

/** The extra under key read like a Bundle argument (see getParcelableCompat). */
inline fun <reified T : Any> Intent.getObject(key: String): T? = extras?.getParcelableCompat<T>(key)
