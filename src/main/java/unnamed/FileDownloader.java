/*
 * Downloads a URL into a file under the star4d directory when subscribed, emitting progress as a
 * fraction after every chunk and completing at the end. The target name is made to end in .apk and
 * must resolve inside the base directory, or the download fails. Any exception, including a failed
 * path check, reaches onError with only its message, and neither onComplete nor onError is called
 * once the emitter is disposed.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import kotlin.text.StringsKt;

public final class FileDownloader implements ObservableOnSubscribe {
    public final StorageHolder storage;
    public final String fileName, url;

    public FileDownloader(final StorageHolder storage, final String fileName, final String url) {
        this.storage = storage;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        try {
            final StorageDirectory directory = storage.directory;
            final File file;
            {
                final File baseDir = directory.set("/star4d", true, true);
                final String fileName = this.fileName;
                // A name already ending in .apk, in any letter case, is used as it is; otherwise
                // .apk is appended, so a null name becomes null.apk.
                if (fileName == null || !StringsKt.endsWith(fileName, ".apk", true)) {
                    file = directory.set("/star4d/" + fileName + ".apk/", false, false);
                } else {
                    file = directory.set("/star4d/" + fileName + '/', false, false);
                }
                // Canonical paths resolve .. segments, so a name such as ../x that lands outside
                // the base directory is rejected here.
                if (!file.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
            }
            file.exists();
            file.getPath();
            BufferedInputStream inputStream;
            FileOutputStream fileOutputStream;
            int lenghtOfFile;
            URL url = new URL(this.url);
            {
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // The length comes from this connection, while the bytes come from a second
                // connection opened by openStream.
                lenghtOfFile = conexion.getContentLength();
                inputStream = new BufferedInputStream(url.openStream(), 8192);
                fileOutputStream = new FileOutputStream(file);
            }
            {
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    fileOutputStream.write(data, 0, count);
                    // Progress is whole percent scaled back to a fraction; e.g. 512 of 2048 bytes
                    // gives 25 and then 0.25.
                    emitter.onNext(100L * total / lenghtOfFile / 100.0F);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();

            }
            if (!emitter.isDisposed()) {
                // Completing also disposes the emitter.
                emitter.onComplete();
            }
        } catch (Exception e) {
            // The error passed on keeps only the original message, not its type or stack trace.
            e.getMessage();
            if (!emitter.isDisposed()) {
                emitter.onError(new Throwable(e.getMessage()));
            }
        }
    }
}
