package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** The Parcelable under key, or null when it is absent or of another type. */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, T::class.java)
    else @Suppress("DEPRECATION") (getParcelable<Parcelable>(key) as? T)
