/*
 * Builds the contact list only from CMS data already stored in preferences, with no request.
 * getContactUs drops the entries ContactFilter kind 0 marks and the nulls, publishes the rest, and
 * sets the loading state to EMPTY or SUCCESS. The open and call subjects are outputs for the
 * screen to act on.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.evneren.star4d.server.response.ContactUs

/**
 * Contact-us screen: the support channels of the stored CMS data (the WhatsApp service numbers
 * and empty entries left out); a tap opens the channel by its key.
 */
class ContactHandler(
    application: Application,
    val preferenceStore: PreferenceStore
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "contact_us"

    val activityHandle = ValueSubject<Context>()
    val contactList = ValueSubject<ArrayList<ContactUs>>()

    val openWhatsApp = EventSubject<String>()
    val openMessenger = EventSubject<String>()
    val openTelegram = EventSubject<String>()
    val openSocialMedia = EventSubject<String>()
    val callPhone = EventSubject<String>()
    val openEmail = EventSubject<String>()

    fun getContactUs() {
        val hidden = ContactFilter(0)
        // Missing CMS data or a missing contact list gives an empty list, not an error. An entry
        // stays unless the filter returns exactly true, so a null result keeps it.
        val contacts = preferenceStore.getCmsData()?.contactUs
            ?.filter { hidden.invoke(it) != true }
            ?.filterNotNull()
            ?: emptyList()
        // Copied into a new ArrayList, so later changes to the emitted list do not touch the
        // stored data.
        contactList.emit(ArrayList(contacts))
        // EMPTY also covers the case where the filter hid every entry.
        loadingState.emit(if (contacts.isEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS)
    }

    val contacts get() = contactList
    val contactValue = EventSubject<String?>()
}
