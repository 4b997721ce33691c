/*
 * Reads typed parcelables from a Bundle: under "OBJECT" a CommonDialogModel or a
 * DailyCheckInCover, and under "LIST" a list of Article. It uses the class-typed getParcelable
 * overloads, which Android provides from API level 33.
 */
package unnamed;

import android.os.Bundle;

import com.evneren.star4d.common.model.CommonDialogModel;
import com.evneren.star4d.server.response.Article;
import com.evneren.star4d.server.response.DailyCheckInCover;

import java.util.ArrayList;

public final class BundleCompat {

    public static Object getDialogModel(Bundle bundle) {
        return bundle.getParcelable("OBJECT", CommonDialogModel.class);
    }

    public static ArrayList getArticles(Bundle bundle) {
        return bundle.getParcelableArrayList("LIST", Article.class);
    }

    public static Object getDailyCheckInCover(Bundle bundle) {
        return bundle.getParcelable("OBJECT", DailyCheckInCover.class);
    }
}
