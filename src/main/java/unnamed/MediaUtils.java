/*
 * Static helpers for media and file descriptors. The nested classes wrap
 * MediaMetadataRetriever.setDataSource with a MediaDataSource (API 23) and the Os close, dup and
 * lseek calls (API 21). The top-level methods format bytes as hex and widen int arrays to long
 * arrays.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class MediaUtils {
    public static final class RetrieverApi23 {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }

    public static final class FileDescriptorApi21 {
        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor dup(FileDescriptor oldFd) throws ErrnoException {
            return Os.dup(oldFd);
        }

        public static long seek(FileDescriptor fd, long offset, int whence) {
            try {
                // lseek can throw the checked ErrnoException, which seek does not declare. It is
                // rethrown unchanged through rethrow, whose generic throws clause lets it pass.
                return Os.lseek(fd, offset, whence);
            } catch (Throwable ex) {
                // rethrow never returns normally; the throw keyword here only ends the method for
                // the language's return rules.
                throw rethrow(ex);
            }
        }

        // Rethrows the given throwable unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable object itself is
            // thrown.
            throw (T) thrown;
        }
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; ++i) {
            // Formatter treats a negative byte as unsigned, so byte -1 becomes "ff" and 10 becomes
            // "0a". The output always has two characters per byte.
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }

    public static long[] toLongArray(final Serializable listObj) {
        // An int array is widened into a new long array. A long array is returned as the same
        // instance, and any other input, including null, gives null.
        if (listObj instanceof int[]) {
            final int [] ints = (int[])listObj;
            final long [] longs = new long[ints.length];
            for (int i=0;i<ints.length;i++) {
                longs[i] = ints[i];
            }
            return longs;
        } else if (listObj instanceof long[]) {
            return (long[])listObj;
        }
        return null;
    }
}
