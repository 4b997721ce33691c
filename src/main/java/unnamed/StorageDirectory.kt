/*
 * Resolves app-private paths. When getExternalFilesDir returns null, as it does without usable
 * external storage, it falls back to the internal files folder. getDirectory behaves exactly like
 * set.
 */
package unnamed

import android.content.Context
import java.io.File

/**
 * The app's own storage for downloaded files (the new version's APK under "/star4d"): a path is
 * taken below the app's external files folder, or below its files folder when there is none.
 */
class StorageDirectory(private val context: Context) {

    /** The file at path; with create, a folder (isDirectory) or the file's parent folders are made. */
    fun set(path: String, create: Boolean, isDirectory: Boolean): File {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        // Slashes are trimmed from both ends, so "/star4d/" becomes "star4d" under the root.
        val file = File(root, path.trim('/'))
        if (create) {
            // mkdirs results are not checked, and the File is returned whether or not it exists.
            if (isDirectory) file.mkdirs() else file.parentFile?.mkdirs()
        }
        return file
    }

    fun getDirectory(path: String, create: Boolean, isDirectory: Boolean): File = set(path, create, isDirectory)
}
