/*
 * Adapts a blocking InputStream to okio's Source, copying through a fresh array of at most 8192
 * bytes per read.
 */
package unnamed

import java.io.InputStream
import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * A source reading from an InputStream; the timeout is checked before each read.
 */
class StreamSource(private val input: InputStream, private val timeout: Timeout) : Source {

    override fun read(sink: Buffer, byteCount: Long): Long {
        // Zero returns before the negative check and the timeout check, so an expired timeout does
        // not throw on a zero read.
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        timeout.throwIfReached()
        // For example, byteCount 20000 reads at most 8192 bytes, and the stream may return fewer.
        val bytes = ByteArray(minOf(byteCount, 8192L).toInt())
        val read = input.read(bytes)
        if (read == -1) return -1L
        sink.write(bytes, 0, read)
        return read.toLong()
    }

    override fun close() = input.close()

    override fun timeout(): Timeout = timeout

    override fun toString(): String = "source($input)"
}
