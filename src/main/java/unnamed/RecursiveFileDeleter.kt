/*
 * Deletes a file or whole directory tree, children before parents.
 */
package unnamed

import java.io.File

open class RecursiveFileDeleter {
    companion object {
        @JvmStatic
        fun deleteRecursively(targetFile: File): Boolean {
            // A file that was already gone counts as deleted. Deleting goes on after a failure,
            // but the result becomes false.
            return targetFile.walkBottomUp()
                .fold(true) { result, file ->
                    (file.delete() || !file.exists()) && result
                }
        }
    }
}
