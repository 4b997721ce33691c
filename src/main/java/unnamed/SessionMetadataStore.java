/*
 * Holds the current session and app session ids, both null until set, with the store that locates
 * session files.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class SessionMetadataStore {
    public static final AqsFileSorter emptyMetadata = new AqsFileSorter();
    public static final AqsFileFilter fileLock = new AqsFileFilter();
    public String appSessionId;
    public final WriterConfig fileStore;
    public String sessionId;

    public SessionMetadataStore(WriterConfig fileStore) {
        this.sessionId = null;
        this.appSessionId = null;
        this.fileStore = fileStore;
    }

    /**
     * Records a session id by creating an empty file named "aqs." plus str2 at
     * fileStore.sessionFile for str; a null argument skips the write, and an IOException is logged
     * as a warning instead of thrown.
     */
    public static void persistSessionId(WriterConfig fileStore, String str, String str2) {
        if (str == null || str2 == null) {
            return;
        }
        try {
            fileStore.sessionFile(str, "aqs." + str2).createNewFile();
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
        }
    }
}
