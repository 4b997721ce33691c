/*
 * selectLanguage reads from the list that loadLanguages emits, so loadLanguages must run before
 * anything can be picked. Choosing a language stores its id, posts LANGUAGE_CHANGED on the result
 * bus and emits openMainPage.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.response.Language

/**
 * Change-language screen: lists the languages of the stored master data; picking one stores it as
 * the app's language and opens the main page again, so every screen is rebuilt in it.
 */
class LanguageViewModel(
    application: Application,
    val preferenceStore: PreferenceStore,
    val eventManager: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "change_language"

    val screenList = ValueSubject<ArrayList<Language>>()
    val openMainPage = EventSubject<Unit>()

    fun loadLanguages() {
        // Null entries are dropped and missing master data gives an empty list, so positions index
        // only real languages.
        screenList.emit(ArrayList(preferenceStore.getMasterData()?.language?.filterNotNull() ?: emptyList()))
    }

    fun selectLanguage(index: Int) {
        // An index outside the list, or no list yet, returns without storing or posting anything.
        val language = screenList.value?.getOrNull(index) ?: return
        // A language without an id is stored as en.
        preferenceStore.preferences.putString(language.id ?: "en", "LANGUAGE")
        eventManager.post("LANGUAGE_CHANGED", null)
        openMainPage.emit(Unit)
    }
}
