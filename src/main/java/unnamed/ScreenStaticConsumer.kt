/*
 * Each announcement list received is turned into JSON text by JsonCodec and written to the
 * preferences under the key "ANNOUNCEMENTS".
 */
package unnamed

import com.evneren.star4d.server.response.Announcements
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Keeps the latest announcements of the home page, for the notice popup to show again. */
class ScreenStaticConsumer : Consumer<ArrayList<Announcements?>>, KoinComponent {
    private val preferences: PreferenceStore by inject()

    override fun accept(value: ArrayList<Announcements?>) {
        // put takes the value first and the key second, so the JSON text comes before the key.
        preferences.preferences.put(JsonCodec.getInstance().toJson(value), "ANNOUNCEMENTS")
    }
}
