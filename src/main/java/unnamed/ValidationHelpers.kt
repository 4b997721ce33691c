/*
 * Groups static checking, JSON parsing and I/O helpers with an instance type whose kind field
 * picks its role. The checks return quietly on valid input; otherwise they raise through a failure
 * helper or throw, building messages with lenientFormat. badPositionIndex supplies the shared
 * index messages. An instance can test a string for being non-empty, wait on extracting sources
 * when a native library fails to link, or gather stored error reports and upload them.
 */
package unnamed

import android.util.Log
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.io.IOException
import java.io.Reader
import java.io.StringReader
import java.io.StringWriter
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class ValidationHelpers(@JvmField val kind: Int) : ValueMapper, NativeLoader.RecoveryStrategy, FeatureCallback {
    /**
     * These are shared instances. apply treats every kind alike, so EMPTY_CHECK and NAME_CHECK map
     * values the same way.
     */
    companion object {
        @JvmField
        val EMPTY_CHECK = ValidationHelpers(0)

        @JvmField
        val NAME_CHECK = ValidationHelpers(1)

        @JvmField
        val REPORT_HANDLER = ValidationHelpers(2)

        /**
         * A negative index is reported first, even when size is also negative; otherwise size must
         * not be negative. For example, index 5 with size 3 and desc "index" gives "index (5) must
         * not be greater than size (3)".
         */
        @JvmStatic
        fun badPositionIndex(
            index: Int,
            size: Int,
            desc: String,
        ): String {
            if (index < 0) {
                return StringFormats.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return StringFormats.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun checkCondition(expression: Boolean) {
            if (expression) {
                return
            }
            ConditionFailure.raise()
        }

        @JvmStatic
        fun checkCondition(
            expression: Boolean,
            errorMessageTemplate: String,
            errorMessageArg: Any?,
        ) {
            if (expression) {
                return
            }
            MessageFailure.raise(StringFormats.lenientFormat(errorMessageTemplate, errorMessageArg))
        }

        /**
         * Valid indexes run from 0 to size - 1. For example, index 3 with size 3 fails with "index
         * (3) must be less than size (3)".
         */
        @JvmStatic
        fun checkElementIndex(
            index: Int,
            size: Int,
        ) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = StringFormats.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = StringFormats.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkFutureNotNull(
            future: ListenableFuture<*>?,
            errorMessageTemplate: String,
            errorMessageArg: Any?,
        ) {
            if (future != null) {
                return
            }
            NullValueFailure.raise(StringFormats.lenientFormat(errorMessageTemplate, errorMessageArg))
        }

        @JvmStatic
        fun checkNotNull(
            reference: Any?,
            errorMessage: String,
        ) {
            if (reference != null) {
                return
            }
            NullValueFailure.raise(errorMessage)
        }

        /**
         * Unlike checkElementIndex, index may equal size, since a position can sit after the last
         * element.
         */
        @JvmStatic
        fun checkPositionIndex(
            index: Int,
            size: Int,
        ) {
            if (index >= 0 && index <= size) {
                return
            }
            IndexFailure.raise(badPositionIndex(index, size, "index"))
        }

        /**
         * Messages are chosen in this order: an out-of-range start, then an out-of-range end, then
         * an end before the start. For example, start 2, end 1 and size 5 give "end index (1) must
         * not be less than start index (2)".
         */
        @JvmStatic
        fun checkPositionIndexes(
            start: Int,
            end: Int,
            size: Int,
        ) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            StringFormats.lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                end,
                                start,
                            )
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    },
                )
            }
        }

        @JvmStatic
        fun verify(
            message: String,
            expression: Boolean,
        ) {
            if (expression) {
                return
            }
            VerifyFailure.raise(message)
        }

        // Parses leniently when the reader is legacy-strict, restoring its strictness afterwards.
        @JvmStatic
        fun parseLenient(reader: JsonTokenReader): JsonNode {
            // Only a legacy-strict reader is loosened. The finally block restores the original
            // strictness after both success and failure.
            val previous = reader.strictness
            if (previous == ParseStrictness.LEGACY_STRICT) {
                reader.strictness = ParseStrictness.LENIENT
            }
            try {
                return JsonTreeParser.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParsingError("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParsingError("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.applyStrictness(previous)
            }
        }

        @JvmStatic
        fun parseJson(json: String): JsonNode {
            val source = StringReader(json)
            try {
                val reader = JsonTokenReader(source)
                val tree = parseLenient(reader)
                // A JSON null tree skips the end-of-document check. Any other tree with tokens
                // left over is rejected.
                if (tree !is JsonNullNode && reader.peekToken() != JsonTokenType.END_DOCUMENT) {
                    throw JsonSyntaxError("Did not consume the entire document.")
                }
                return tree
            } catch (e: MalformedJsonError) {
                throw JsonSyntaxError(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxError(e)
            } catch (e: IOException) {
                throw JsonIoError(e)
            }
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is exact and case-sensitive, so every other method string returns
            // true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(reader: Reader): String {
            // Reads 8192-character chunks and appends each one until read returns -1. The reader
            // is left open.
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        // Skips count bytes; a stream that skips nothing is advanced by single reads until it ends.
        @JvmStatic
        fun skipFully(
            stream: SkippableStream,
            count: Long,
        ) {
            // A negative count is rejected before any skipping.
            ArgumentCheck.require(count >= 0L)
            var remaining = count
            while (remaining > 0L) {
                var skipped = stream.skip(remaining)
                // When skip makes no progress, a single read decides what happens. A result of -1
                // ends the method quietly with bytes still owed; anything else counts as one
                // skipped byte. For example, count 3 with skip always returning 0 takes three
                // single reads.
                if (skipped <= 0L) {
                    if (stream.read() == -1) {
                        return
                    }
                    skipped = 1L
                }
                remaining -= skipped
            }
        }

        // Mixes the bits of a hash code.
        @JvmStatic
        fun smearHash(hash: Int): Int {
            // Both products are computed as Long and cut to Int, which gives the same result as
            // 32-bit wraparound multiplication. An input of 0 still returns 0.
            return (Integer.rotateLeft((hash * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
    }

    /**
     * Both branches return whether the string has at least one character, so an empty string maps
     * to false. A non-String or null input fails the cast.
     */
    override fun apply(input: Any?): Any {
        when (kind) {
            0 -> {
                val text = input as String
                return text.length > 0
            }

            else -> {
                val text = input as String
                return text.length > 0
            }
        }
    }

    override fun recover(
        error: UnsatisfiedLinkError,
        sources: Array<NativeSource>,
    ): Boolean {
        // The library name appears in the log only for a LibraryLinkError.
        val libraryName = if (error is LibraryLinkError) error.libraryName else null
        Log.e(
            "SoLoader",
            "Waiting on SoSources due to " + error +
                (if (libraryName == null) "" else ", retrying for specific library $libraryName"),
        )
        // Waits on each extracting source in turn, then always returns true, treating the error as
        // recoverable.
        for (source in sources) {
            if (source is ExtractingSource) {
                Log.e("SoLoader", "Waiting on SoSource " + source.describe())
                source.awaitReady()
            }
        }
        return true
    }

    override fun onResult(enabled: Boolean) {
        if (enabled) {
            // Runs only when enabled, the SDK is initialized and data processing is not
            // restricted. A missing report directory gives an empty file list.
            if (SdkState.isInitialized() && !DataProcessing.isRestricted()) {
                val directory: File? = ErrorReportStore.reportDirectory()
                var index = 0
                val files: Array<File> =
                    if (directory != null) directory.listFiles(ErrorReportFileFilter.DEFAULT)!! else arrayOf()
                val reports = ArrayList<ErrorReport>()
                for (reportFile in files) {
                    val report = ErrorReport()
                    val name = reportFile.name
                    report.fileName = name
                    val json: JSONObject? = ErrorReportStore.loadReport(name)
                    if (json != null) {
                        report.timestamp = json.optLong("timestamp", 0L)
                        report.errorMessage = json.optString("error_message", null)
                    }
                    // A report is kept only when both its error message and its timestamp are set.
                    if (report.errorMessage != null && report.timestamp != null) {
                        reports.add(report)
                    }
                }
                if (reports.size > 1) {
                    Collections.sort(reports, ErrorReportOrder.DEFAULT)
                }
                val array = JSONArray()
                // At most the first 1000 sorted reports go into the uploaded array, while the
                // callback receives the full list.
                while (index < reports.size && index < 1000) {
                    array.put(reports[index])
                    index++
                }
                ErrorReportStore.upload("error_reports", array, ErrorReportUploadCallback(reports))
            }
        }
    }
}
