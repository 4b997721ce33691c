/*
 * Turns the preferences into MutablePreferences, runs the suspend block on them and returns them.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun editPreferences(preferences: Preferences, block: suspend MutablePreferences.() -> Unit) : MutablePreferences{
    return preferences.toMutablePreferences().apply { block() }
}
