/*
 * Builds an HTTPS GET from a base URL, a map of query parameters and headers added through
 * addHeader. execute blocks the calling thread while it connects, sends the headers, reads the
 * whole body as UTF-8 text and returns it with the status code.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final HashMap headers;
    public final HashMap params;
    public final String url;

    public HttpGetRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public final void addHeader(String name, String value) {
        this.headers.put(name, value);
    }

    public static String buildUrl(String url, HashMap params) throws UnsupportedEncodingException {
        StringBuilder paramsString = new StringBuilder();
        Iterator it = params.entrySet().iterator();
        // The first pair is written without a separator so the query never starts with "&".
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            paramsString.append((String) entry.getKey());
            paramsString.append("=");
            paramsString.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        }
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            paramsString.append("&");
            paramsString.append((String) entry2.getKey());
            paramsString.append("=");
            paramsString.append(entry2.getValue() != null ? URLEncoder.encode((String) entry2.getValue(), "UTF-8") : "");
        }
        String query = paramsString.toString();
        // With no parameters the URL is returned unchanged, with no trailing "?".
        if (query.isEmpty()) {
            return url;
        }
        if (!url.contains("?")) {
            return url + "?" + query;
        }
        // A "&" is inserted only when the existing query does not already end with one.
        return url.concat(!url.endsWith("&") ? "&".concat(query) : query);
    }

    public final HttpResponse execute() throws IOException {
        ThreadChecks.checkBlockingThread();
        HttpsURLConnection connection = null;
        String body = null;
        InputStream inputStream = null;
        int responseCode;
        try {
            String url = buildUrl(this.url, this.params);
            String message = "GET Request URL: ".concat(url);
            // The URL is logged only when verbose logging (level 2) is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast requires an https URL; a plain http URL gives a connection of another type
            // and throws ClassCastException.
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Reading and connecting each give up after 10 seconds with an IOException.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            // For error status codes, getInputStream throws IOException, so those responses reach
            // the caller as exceptions, not as an HttpResponse.
            responseCode = connection.getResponseCode();
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // The body is read in 8192-character chunks until read returns -1.
                char[] chars = new char[8192];
                StringBuilder builder = new StringBuilder();
                while (true) {
                    int read = buffer.read(chars);
                    if (read == -1) {
                        break;
                    }
                    builder.append(chars, 0, read);
                }
                body = builder.toString();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Body stays null when the connection supplied no input stream.
        return new HttpResponse(responseCode, body);
    }
}
