/*
 * Reads notification settings from a copied message Bundle, and through a second constructor keeps
 * a settings URL for checking a settings HTTP response; both forms share one Object field. The
 * Bundle readers go through getValue, which accepts a key with the short "gcm.n." prefix or its
 * long "gcm.notification." form. They parse the string into booleans, numbers, JSON arrays or
 * localized text, and log and return null on bad input. parseSettingsResponse casts the field to
 * String, so it works only on an instance built from a URL. Static helpers add request headers and
 * build a metadata map from ReportMetadata.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationParams {
    /**
     * Holds a Bundle copy or a URL String, depending on which constructor ran, and each method
     * casts it to the form it needs.
     */
    public final Object bundle;

    /**
     * new Bundle(data) copies the mappings, so keys later added to or removed from the caller's
     * bundle are not seen here.
     */
    public NotificationParams(Bundle data) {
        if (data != null) {
            Bundle copy = new Bundle(data);
            this.bundle = copy;
            return;
        }
        Logger2.throwParameterIsNull("data");
        // Throwing null raises NullPointerException, so a null data argument never yields an
        // instance.
        throw null;
    }

    public static void addHeaders(HttpGetRequest httpGetRequest, ReportMetadata reportMetadata) {
        // The google app id, OS build version, OS display version and installation id headers are
        // added only when non-null. Client type, client version, Accept and device model are
        // always added.
        String googleAppId = reportMetadata.googleAppId;
        if (googleAppId != null) {
            httpGetRequest.header("X-CRASHLYTICS-GOOGLE-APP-ID", googleAppId);
        }
        httpGetRequest.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        httpGetRequest.header("X-CRASHLYTICS-API-CLIENT-VERSION", "20.0.6");
        httpGetRequest.header("Accept", "application/json");
        httpGetRequest.header("X-CRASHLYTICS-DEVICE-MODEL", reportMetadata.deviceModel);
        String osBuildVersion = reportMetadata.osBuildVersion;
        if (osBuildVersion != null) {
            httpGetRequest.header("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion);
        }
        String osDisplayVersion = reportMetadata.osDisplayVersion;
        if (osDisplayVersion != null) {
            httpGetRequest.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion);
        }
        // getInstallIds is called on every header build rather than cached here.
        String installationId = reportMetadata.installIdProvider.getInstallIds().installationId;
        if (installationId != null) {
            httpGetRequest.header("X-CRASHLYTICS-INSTALLATION-ID", installationId);
        }
    }

    public static HashMap createMetadataMap(ReportMetadata reportMetadata) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", reportMetadata.buildVersion);
        hashMap.put("display_version", reportMetadata.displayVersion);
        // source is written as decimal text, so 3 becomes "3".
        hashMap.put("source", Integer.toString(reportMetadata.source));
        String instanceId = reportMetadata.instanceId;
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves out the
        // instance entry.
        if (!TextUtils.isEmpty(instanceId)) {
            hashMap.put("instance", instanceId);
        }
        return hashMap;
    }

    public static boolean isNotification(Bundle data) {
        // The replace turns "gcm.n.e" into "gcm.notification.e", so either spelling counts, and
        // the value must be exactly "1". A null data argument throws NullPointerException.
        return "1".equals(data.getString("gcm.n.e"))
                || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public boolean getBoolean(String key) {
        String value = getValue(key);
        // "1", or "true" in any letter case, gives true. A missing key gives null, which
        // parseBoolean treats as false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public Integer getInteger(String key) {
        String value = getValue(key);
        // A missing or empty value returns null silently. A non-numeric value such as "12a" is
        // logged and also returns null.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.valueOf(Integer.parseInt(value));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into an int");
            }
        }
        return null;
    }

    public JSONArray getJsonArray(String key) {
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripPrefix(key) + ": " + value + ", falling back to default");
            }
        }
        return null;
    }

    public static String stripPrefix(String key) {
        // 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title", and keys in any other
        // form are returned unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    public Bundle filterBundle() {
        Bundle filtered = new Bundle((Bundle) this.bundle);
        // Keys are read from the original bundle while removals happen on the copy, so the loop
        // never changes the set it iterates. Only "from" and keys starting with "google.c.a."
        // survive.
        for (String key : ((Bundle) this.bundle).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }
        return filtered;
    }

    public int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] settings = new int[3];
        try {
            // A valid value is a JSON array of exactly three entries, a color string followed by
            // two numbers, copied in that order into the result.
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for an unrecognized color string,
            // which the first catch logs with its message.
            int parseColor = Color.parseColor(jsonArray.optString(0));
            // A parsed color equal to this constant is rejected through the same
            // IllegalArgumentException path.
            if (parseColor != -16777216) {
                settings[0] = parseColor;
                // optInt yields 0 for an entry that is not a number, rather than failing.
                settings[1] = jsonArray.optInt(1);
                settings[2] = jsonArray.optInt(2);
                return settings;
            }
            throw new IllegalArgumentException("Transparent color is invalid");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        } catch (JSONException unused) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
            return null;
        }
    }

    public Object[] getLocalizationArgs(String key) {
        // The array key is the base key plus "_loc_args", so "gcm.n.title" reads
        // "gcm.n.title_loc_args", and each entry is turned into a string with optString.
        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = jsonArray.optString(i);
        }
        return args;
    }

    public String getLocalizationKey(String key) {
        return getValue(key.concat("_loc_key"));
    }

    public Long getEventTime() {
        String key = "gcm.n.event_time";
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                // Follows the same parse rules as getInteger, but produces a Long from the event
                // time key.
                return Long.valueOf(Long.parseLong(value));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into a long");
            }
        }
        return null;
    }

    public String getLocalizedString(String packageName, Resources resources, String key) {
        String value = getValue(key);
        // A direct value wins, and the localization key is tried only when the direct value is
        // missing or empty.
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String localizationKey = getLocalizationKey(key);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }
        // getIdentifier returns 0 when the package has no string resource of that name.
        int identifier = resources.getIdentifier(localizationKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        Object[] localizationArgs = getLocalizationArgs(key);
        // Without an argument array the resource text is returned unformatted; with one, the
        // arguments fill its format placeholders.
        if (localizationArgs == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, localizationArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e);
            return null;
        }
    }

    /** Reads a value, falling back from the short "gcm.n." prefix to the long "gcm.notification." one. */
    public String getValue(String key) {
        boolean containsKey = ((Bundle) this.bundle).containsKey(key);
        String fallbackKey = key;
        // The fallback is tried only when the exact key is absent and the key starts with the
        // short prefix.
        if (!containsKey) {
            String longPrefix = "gcm.notification.";
            String shortPrefix = "gcm.n.";
            if (fallbackKey.startsWith(shortPrefix)) {
                if (!fallbackKey.startsWith(shortPrefix)) {
                    fallbackKey = key;
                } else {
                    // replace changes every occurrence, so "gcm.n.title" becomes
                    // "gcm.notification.title".
                    fallbackKey = key.replace(shortPrefix, longPrefix);
                }
                // If the long form is also absent, the original key is kept and getString returns
                // null.
                if (((Bundle) this.bundle).containsKey(fallbackKey)) {
                    key = fallbackKey;
                }
            }
        }
        return ((Bundle) this.bundle).getString(key);
    }

    public long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            // Fewer than two entries, such as [] or [500], counts as invalid, while [0,300] gives
            // {0, 300}.
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                // optLong yields 0 for an entry that cannot be read as a number.
                timings[i] = jsonArray.optLong(i);
            }
            return timings;
        } catch (JSONException | NumberFormatException unused) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    public JSONObject parseSettingsResponse(SettingsResponse response) {
        // Reads the shared field as the URL, so only an instance made by the URL constructor can
        // call this.
        String url = (String) this.bundle;
        int code = response.code;
        FirebaseLogger logger = FirebaseLogger.DEFAULT;
        logger.debug("Settings response code was: " + code);
        // Only codes 200 through 203 are parsed. Any other code, such as 204 or 404, is logged
        // with the URL and returns null.
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            String message = "Settings request failed; (status: " + code + ") from " + url;
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", message, null);
            }
            return null;
        } else {
            String body = (String) response.body;
            try {
                // A body that is not a JSON object, including a null body, throws and is caught
                // below.
                return new JSONObject(body);
            } catch (Exception e) {
                // Both the URL and the raw body are logged before null is returned.
                logger.error("Failed to parse settings JSON from ".concat(url), e);
                logger.error("Settings response " + body, null);
                return null;
            }
        }
    }

    public NotificationParams(String url, RequestFactory requestFactory) {
        // Only the URL is kept, so the Bundle methods would fail with ClassCastException on this
        // instance.
        this.bundle = url;
    }
}
