/*
 * Builds dialog URIs with authority "m." plus AppContext.domain and path of API version,
 * "/dialog/" and an action, handing the Bundle to UriUtils.buildUri; the static buildUri wraps the
 * same builder in a CrashShield guard.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public class AppLinkData {
    public Uri uri;

    public AppLinkData(String path, Bundle data) {
        // A null Bundle is replaced by an empty one before building.
        if (data == null) {
            data = new Bundle();
        }
        this.uri = UriBuilder.buildDialogUri(data, path);
    }

    public static Uri buildUri(Bundle data, String action) {
        // A class listed as disabled, or any Throwable while building, yields null.
        if (CrashShield.disabledClasses.contains(AppLinkData.class)) {
            return null;
        }
        try {
            return UriBuilder.buildDialogUri(data, action);
        } catch (Throwable th) {
            CrashShield.handleThrowable(AppLinkData.class, th);
            return null;
        }
    }

    public static final class UriBuilder {
        public static Uri buildDialogUri(Bundle data, String action) {
            List defaults = ServerConstants.DEFAULT_VALUES;
            String authority = String.format("m.%s", Arrays.copyOf(new Object[]{AppContext.domain}, 1));
            return UriUtils.buildUri(authority, AppContext.getApiVersion() + "/dialog/" + action, data);
        }
    }
}
