/*
 * Reads one value from a file through a serializer and gives the serializer's default when the
 * file is missing. Reads are refused once close has set the closed flag.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileStore2<T>(val file: File, val serializer: Serializer<T>) : StoreReader<T> {

    val closed = AtomicBoolean(false)

    private suspend fun readValue(): T {
        // After close, every read throws IllegalStateException.
        if (closed.get()) {
            error("This scope has already been closed.")
        } else {
            return try {
                file.inputStream().use {
                    serializer.read(it)
                }
            } catch (e: FileNotFoundException) {
                // Reads again if the file exists by now, otherwise returns the default; a second
                // failure is not caught.
                return if (file.exists()) file.inputStream()
                        .use {
                            serializer.read(it)
                        }
                else serializer.defaultValue()
            }
        }
    }

    override suspend fun read(): T = readValue()

    override fun close() {
        closed.set(true)
    }
}
