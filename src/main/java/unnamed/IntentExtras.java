/*
 * Reads the AData parcelable stored under the "OBJECT" extra of an intent, giving null when there
 * is none.
 */
package unnamed;

import android.content.Intent;

import com.evneren.star4d.server.response.AData;

public final class IntentExtras {

    public static Object getDataExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", AData.class);
    }
}
