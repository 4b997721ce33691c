/*
 * Forces a screen into the stored language. The tag from PreferenceStore becomes the JVM default
 * locale, and the activity's resource configuration is updated in place if it uses another locale.
 */
package unnamed

import android.app.Activity
import java.util.Locale

/**
 * Applies the language the user chose (stored in the preferences) to a screen's resources.
 */
class LanguageViewModel2(private val preferenceStore: PreferenceStore) {

    fun checkLanguageSupport(activity: Activity) {
        val locale = Locale.forLanguageTag(preferenceStore.getLanguage())
        Locale.setDefault(locale)
        val resources = activity.resources
        val configuration = resources.configuration
        // Comparing first skips the update when the locale already matches, e.g. stored en on a
        // screen already in en.
        if (configuration.locales[0] != locale) {
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
