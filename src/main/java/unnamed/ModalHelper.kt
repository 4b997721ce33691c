/*
 * Bundles small stateless helpers selected by mode. apply() reports whether a String is non-empty
 * for mode 0 and for every unlisted mode, which covers the 1 and 4 presets. For mode 2 it ignores
 * its input and returns the current time as HH:mm:ss. The FileStore members do nothing, and
 * currentTime reads the wall clock. The companion adds preset instances and static helpers for a
 * main-thread check on Rx observers, a strict serializer lookup and logging under an "unknown:"
 * tag prefix.
 */
package unnamed

import android.os.Looper
import android.util.Log
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import java.io.File
import java.util.Calendar

class ModalHelper(@JvmField val mode: Int) : FileStore, Function<Any?, Any?>, ClockSource {
    /**
     * Saving is a no-op, and getFile below always returns null.
     */
    override fun save(key: DigestUpdatable?, writer: FacebookLoginCallback?) {}

    override fun apply(e: Any?): Any? {
        return when (mode) {
            // A null input throws at e!!, and a non-String throws at the cast; for example, ""
            // gives false and "a" gives true.
            0 -> {
                (e!! as String).length > 0
            }
            // The input is ignored, and each call formats a fresh Calendar time, such as 14:05:09.
            2 -> {
                AmountFormatter.formatDate(
                    Calendar.getInstance()!!.getTime(),
                    "HH:mm:ss"
                )
            }

            else -> {
                (e!! as String).length > 0
            }
        }
    }


    /**
     * This is wall-clock time, so it can jump when the device clock changes.
     */
    override fun currentTime(): Long {
        return System.currentTimeMillis()
    }

    override fun getFile(e: DigestUpdatable?): File? {
        return null
    }

    companion object {
        @JvmField
        val NON_EMPTY_CHECK = ModalHelper(0)

        @JvmField
        val NON_EMPTY_CHECK_ALT = ModalHelper(1)

        @JvmField
        val TIME_FORMATTER = ModalHelper(2)

        @JvmField
        val NULL_CONSTANT = NullMarker("NULL", 6)

        @JvmField
        val LENGTH_CHECK = ModalHelper(4)

        @JvmStatic
        fun checkMainThread(observer: Observer<*>): Boolean {
            // Off the main thread, the observer first gets onSubscribe, because the Rx Observer
            // contract requires it before any other signal. It then gets onError naming the
            // current thread, and false tells the caller not to continue.
            return if (Looper.myLooper() != Looper.getMainLooper()) {
                observer.onSubscribe(Disposable.empty())
                observer.onError(
                    IllegalStateException(
                        "Expected to be called on the main thread but was " + Thread.currentThread().name
                    )
                )
                false
            } else {
                true
            }
        }

        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun requireResult(
            resolver: AbstractPolymorphicSerializer<Any>,
            definition: Encoder,
            value: Any
        ): SerializationStrategy<Any> {
            val result = resolver.findPolymorphicSerializerOrNull(definition, value)
            // A failed lookup throws NullPointerException, so the returned strategy is never null.
            if (result == null) {
                KotlinClasses.of(value.javaClass)
                throw NullPointerException()
            }
            return result
        }

        // Levels from 5 (WARN) upward are loggable
        @JvmStatic
        fun isPriorityLoggable(levelValue: Int): Boolean {
            // For example, 3 (DEBUG) and 4 (INFO) give false, while 6 (ERROR) gives true.
            return 5 <= levelValue
        }

        @JvmStatic
        fun logUnknown(level: Int, tag: String, msg: String) {
            // For example, the tag "Net" is logged as "unknown:Net".
            Log.println(level, "unknown:$tag", msg)
        }

        @JvmStatic
        fun logUnknownWithTrace(
            level: Int,
            tag: String,
            msg: String,
            throwable: Throwable
        ) {
            // The stack trace follows the message after a newline in a single log entry.
            Log.println(
                level, "unknown:$tag",
                msg + "\n" + Log.getStackTraceString(throwable)
            )
        }
    }
}
