/*
 * Reads typed Parcelable extras from an Intent: an AppVersionCover under "OBJECT" and an
 * Announcements list under "LIST".
 */
package unnamed;

import android.content.Intent;

import com.evneren.star4d.server.response.Announcements;
import com.evneren.star4d.server.response.AppVersionCover;

import java.util.ArrayList;

public final class IntentExtras2 {
    public static Object getObjectExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", AppVersionCover.class);
    }

    public static ArrayList getListExtra(Intent intent) {
        return intent.getParcelableArrayListExtra("LIST", Announcements.class);
    }
}
