/*
 * Parses a log endpoint's JSON reply down to a single wait time in milliseconds and wraps it as an
 * immutable value with equality, hashing and a text form.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // The first nextRequestWaitMillis field found ends parsing. Fields before it are
                // skipped and fields after it are left unread.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // The wait time may arrive either as a JSON string or as a number.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // A string such as "1500" becomes 1500. A non-numeric string throws
                        // NumberFormatException, which is not an IOException.
                        long parsedWait = Long.parseLong(jsonReader.nextString());
                        return new LogResponse(parsedWait);
                    }
                    long wait = jsonReader.nextLong();
                    return new LogResponse(wait);
                }
                jsonReader.skipValue();
            }
            // Reached for an object without the field, such as {} or {"other":1}.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Runs on every exit, so the reader is closed after success, after a missing field and
            // after a parse error.
            jsonReader.close();
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof LogResponse) && this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        long wait = this.nextRequestWaitMillis;
        // Folds the long into an int by XORing its two halves, then XORs with 1000003. For a wait
        // of 1 this gives 1 ^ 1000003 = 1000002.
        return ((int) (wait ^ (wait >>> 32))) ^ 1000003;
    }

    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
