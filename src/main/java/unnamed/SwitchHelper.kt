/*
 * Lets one integer index pick the behaviour of several callback interfaces: an RxJava Function, a
 * FeatureManager callback and two providers, with five shared instances kept in the companion. The
 * companion also holds unrelated static helpers: log and duration formatting, set hashing, Fresco
 * image size checks, HashSet sizing, primitive-to-wrapper class mapping, an okio source factory
 * and coroutine starters. The starters build a context from a scope or from the caller's
 * continuation. One starts a task and returns it, one blocks the current thread on its event loop
 * until the task ends, and one runs a block in another context and returns its result or a
 * suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import com.evneren.star4d.server.response.GetAffiliateGroupData
import com.google.common.base.Preconditions
import java.io.InputStream
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.LockSupport
import java.util.logging.Logger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.unboxState
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.Task
import com.facebook.FacebookSdk
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.ScopeCoroutine
import okio.Timeout
import unnamed.BlockingTask.Pending as IncompleteState

// The index picks which behaviour each of the shared callbacks has.
class SwitchHelper(@JvmField val switchStateIndex: Int) : Function<Any, Any>, FeatureManager.Callback, IntegrityServiceProvider,
    Provider<Any> {

    /**
     * Index 0 gives true for a non-null, non-empty affiliate group name and index 3 for a
     * non-empty string. Every other index, including the presets 1, 2 and 4, takes the timer
     * branch. An argument of the wrong type throws ClassCastException.
     */
    override fun apply(o: Any): Any {
        return when (switchStateIndex) {
            0 -> {
                val resultString = (o as GetAffiliateGroupData).name
                resultString != null && resultString.length > 0
            }

            3 -> {
                val resultString = o as String
                resultString.length > 0
            }

            else -> {
                // The Int only checks the type. Every call returns a new ObservableTimer with the
                // same delay.
                o as Int
                val scheduler = Schedulers.computation()
                Objects.requireNonNull(TimeUnit.SECONDS, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // Math.max(30L, 0L) is 30, so the timer emits once after 30 seconds on the
                // computation scheduler.
                ObservableTimer(Math.max(30L, 0L), TimeUnit.SECONDS, scheduler)
            }
        }
    }

    override fun provide(): Any {
        // Each call builds a new IntegrityService; the index plays no part.
        return IntegrityService("IntegrityService")
    }

    /**
     * Nothing happens when enabled is false. Index 1 starts ANRHandler, and every other index
     * checks the three report features.
     */
    override fun onCompleted(enabled: Boolean) {
        when (switchStateIndex) {
            1 -> if (enabled) {
                // Classes CrashShieldHandler has marked as crashing are skipped. Any Throwable from
                // starting goes to CrashShieldHandler and does not reach the caller.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        // enable() sets the watcher's enabled flag and starts its detector.
                        ANRHandler.enable()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ANRHandler::class.java)
                    }
                }
            }

            else -> if (enabled) {
                // The three report features are checked only when automatic app event logging is
                // on.
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, CrashReportHandler.INSTANCE)
                    FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, ErrorReportHandler.INSTANCE)
                    FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, AnrReportHandler.INSTANCE)
                }
            }
        }
    }

    override fun get(): Any {
        // Returns false for every index.
        return false
    }


    companion object {

        /**
         * ERROR_TOGGLE (1) is the only preset that starts ANRHandler in onCompleted;
         * DURATION_MAPPER (2) and FALLBACK_SENTINEL (4) take the same branches everywhere.
         */
        @JvmField
        val ERROR_TOGGLE = SwitchHelper(1)

        @JvmField
        val NAME_FILTER = SwitchHelper(0)

        @JvmField
        val DURATION_MAPPER = SwitchHelper(2)

        @JvmField
        val NON_EMPTY_PREDICATE = SwitchHelper(3)

        @JvmField
        val FALLBACK_SENTINEL = SwitchHelper(4)


        @JvmStatic
        fun logRecord(logger: Logger, record: Task, queue: TaskQueue, message: String) {
            // The message is left-aligned in 22 characters: queue Q, message run and task T log as
            // Q, a space, run followed by 19 spaces, then ": T". Logging at FINE keeps it hidden
            // unless the logger allows that level.
            val logMessage = queue.name + " " + String.format("%-22s", message) + ": " + record.name
            logger.fine(logMessage)
        }

        @JvmStatic
        fun startAsync(data: CoroutineScope, ai: suspend CoroutineScope.() -> Any?): DeferredTask<Any?> {
            val emptyContext = EmptyCoroutineContext
            // The scope's context is merged with an empty one. The task is both receiver and
            // completion; it is started with DEFAULT and returned without waiting for its result.
            val coroutineContext = data.newCoroutineContext(emptyContext)
            val runCoroutine = DeferredTask<Any?>(coroutineContext, true)
            runCoroutine.start(CoroutineStart.DEFAULT, runCoroutine, ai)
            return runCoroutine
        }

        @JvmStatic
        fun formatDuration(duration: Long): String {
            // The input is in nanoseconds and rounds half away from zero: positive values add half
            // a unit and negative ones subtract it. The 999500 bounds move a value that would
            // round to 1000 into the next unit, so 999499 gives 999 µs and 999500 gives (999500 +
            // 500000) / 1000000 = 1 ms.
            val string = when {
                duration <= -999500000L -> "${(duration - 500000000L) / 1000000000L} s "
                duration <= -999500L -> "${(duration - 500000L) / 1000000L} ms"
                duration <= 0L -> "${(duration - 500L) / 1000L} \u00b5s"
                duration < 999500L -> "${(duration + 500L) / 1000L} \u00b5s"
                duration < 999500000L -> "${(duration + 500000L) / 1000000L} ms"
                else -> "${(duration + 500000000L) / 1000000000L} s "
            }
            // Right-aligns the text in six characters; the trailing space after s lines it up with
            // the two-letter ms and µs units.
            return String.format("%6s", string)
        }

        @JvmStatic
        fun hashCodeOf(set: Set<*>): Int {
            // Sums element hash codes, with null counting as 0 and overflow wrapping; this is the
            // same sum java.util.Set uses for hashCode.
            var hash = 0
            for (element in set) {
                // the double inversion leaves the sum unchanged
                hash = (hash + (element?.hashCode() ?: 0)).inv().inv()
            }
            return hash
        }

        // Both sides are scaled by 4/3 before being compared against 2048.
        @JvmStatic
        fun isLargeEnough(width: Int, height: Int): Boolean {
            // The 4/3 scale makes 1536 the smallest passing side: 1536 × 1.3333334 truncates to
            // 2048, while 1535 gives 2046. Both sides must pass.
            return (width * 1.3333334f).toInt() >= 2048.0f && (height * 1.3333334f).toInt() >= 2048
        }

        @JvmStatic
        fun isLargeImage(image: EncodedImage?): Boolean {
            // A null image is never large. For a rotation of 90 or 270 degrees, height is passed
            // in the width position. ensureMetadata runs before every size read so that an
            // unparsed header is read first.
            if (image == null) {
                return false
            }
            image.ensureMetadata()
            val rotation = image.rotationAngle
            if (rotation != 90 && rotation != 270) {
                image.ensureMetadata()
                val actualWidth = image.width
                image.ensureMetadata()
                return isLargeEnough(actualWidth, image.height)
            }
            image.ensureMetadata()
            val actualHeight = image.height
            image.ensureMetadata()
            return isLargeEnough(actualHeight, image.width)
        }

        @JvmStatic
        fun startLaunch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): LaunchedTask {
            // Setting bit 0 of mask discards the given context; a null context is also treated as
            // empty.
            val launchContext: CoroutineContext? = if ((mask and 1) != 0) EmptyCoroutineContext else context
            val coroutineContext = scope.newCoroutineContext(launchContext ?: EmptyCoroutineContext)
            val launched = LaunchedTask(coroutineContext, true)
            launched.start(CoroutineStart.DEFAULT, launched, block)
            return launched
        }

        @JvmStatic
        fun <E> newHashSet(expectedSize: Int): HashSet<E> {
            // Sizes the set so that expectedSize elements fit under the default 0.75 load factor:
            // 3 gives 3 / 0.75 + 1 = 5 and 12 gives 17. Sizes below 3 get n + 1, a negative size
            // throws IllegalArgumentException, and from 2^30 up the capacity is Int.MAX_VALUE.
            val capacity: Int
            if (expectedSize < 3) {
                Preconditions.checkArgument(expectedSize >= 0, "%s cannot be negative but was: %s", "expectedSize", expectedSize)
                capacity = expectedSize + 1
            } else {
                capacity = if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt() else Int.MAX_VALUE
            }
            return HashSet(capacity)
        }

        @JvmStatic
        fun runBlockingTask(block: suspend CoroutineScope.() -> Any?): Any? {
            val emptyContext = EmptyCoroutineContext
            val thread = Thread.currentThread()
            val eventLoop = ThreadLocalEventLoop.eventLoop
            val context = GlobalScope.newCoroutineContext(emptyContext + eventLoop)
            val defaultDispatcher = Dispatchers.Default
            // The Default dispatcher is added only when the merged context has no interceptor.
            val finalContext = if (context !== defaultDispatcher && context[ContinuationInterceptor] == null) {
                context + defaultDispatcher
            } else {
                context
            }
            val task = BlockingTask<Any?>(finalContext, thread, eventLoop)
            task.start(CoroutineStart.DEFAULT, task, block)
            val loop = task.eventLoop
            // The use count is raised before the loop and lowered in finally, so it stays balanced
            // when the task fails or the thread is interrupted.
            loop?.incrementUseCount(false)
            try {
                while (true) {
                    // An interrupt cancels the task with the same InterruptedException that is
                    // then thrown.
                    if (Thread.interrupted()) {
                        val interrupted = InterruptedException()
                        task.cancelWith(interrupted)
                        throw interrupted
                    }
                    // processNextEvent returns how long to wait for the next event; with no loop
                    // the thread parks until it is unparked.
                    val parkNanos = loop?.processNextEvent() ?: Long.MAX_VALUE
                    if (task.state !is IncompleteState) {
                        break
                    }
                    LockSupport.parkNanos(task, parkNanos)
                }
            } finally {
                loop?.decrementUseCount(false)
            }
            // A failed task rethrows its cause; any other final state is returned as the result.
            val result = task.state.unboxState()
            val failed = result as? CompletedExceptionally
            if (failed != null) {
                throw failed.cause
            }
            return result
        }

        @JvmStatic
        fun source(stream: InputStream): StreamSource {
            // A new okio Timeout has no deadline and no timeout set.
            return StreamSource(stream, Timeout())
        }

        @JvmStatic
        fun switchContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? {
            val oldContext = continuation.context
            // The fold result chooses between plain context addition and newCoroutineContext. If
            // the resulting context holds a job that is no longer active, its cancellation
            // exception is thrown before anything starts.
            val newContext: CoroutineContext = if (!context.fold(false, ContextFoldOperation(1))) {
                oldContext + context
            } else {
                oldContext.newCoroutineContext(context)
            }
            val job = newContext[Job.Key]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
            // When the context is unchanged, the block runs undispatched on this thread inside a
            // scope coroutine.
            val result: Any?
            if (newContext === oldContext) {
                val scoped = ScopeCoroutine<Any?>(newContext, continuation)
                result = scoped.startUndispatchedOrReturn(scoped, block)
            } else if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor]) {
                // When the interceptor differs, the block is started dispatched. A decision of 0
                // is swapped to 1 to suspend and return COROUTINE_SUSPENDED. A decision of 2 means
                // the block already finished, so its state is returned or its cause thrown. Any
                // other value raises Already suspended.
                val dispatched = DispatchedWork<Any?>(continuation, newContext)
                block.startCoroutineCancellable(dispatched, dispatched)
                val decision = DispatchedWork.DECISION
                do {
                    val current = decision.get(dispatched)
                    if (current != 0) {
                        if (current == 2) {
                            val state = dispatched.state.unboxState()
                            if (state is CompletedExceptionally) {
                                throw state.cause
                            }
                            return state
                        }
                        error("Already suspended")
                        return null
                    }
                } while (!decision.compareAndSet(dispatched, 0, 1))
                result = COROUTINE_SUSPENDED
            } else {
                // When the interceptor is the same but other elements differ, the block runs
                // undispatched with the thread context elements set before it and restored in
                // finally.
                val undispatched = UndispatchedCoroutine<Any?>(newContext, continuation)
                val taskContext = undispatched.context
                val saved = updateThreadContext(taskContext, null)
                result = try {
                    undispatched.startUndispatchedOrReturn(undispatched, block)
                } finally {
                    restoreThreadContext(taskContext, saved)
                }
            }
            return result
        }

        @JvmStatic
        fun boxedType(type: Class<*>): Class<*> {
            // Primitive class objects map to their wrappers, for example int to Integer; void maps
            // to Void, and any other class comes back unchanged.
            if (type == Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            }
            if (type == Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            }
            if (type == Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            }
            if (type == Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            }
            if (type == Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            }
            if (type == Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            }
            if (type == Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            }
            if (type == Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            }
            return if (type == Void.TYPE) Void::class.java else type
        }

        // Fresco's own check before reading the size: the header is parsed once while it is unknown.
        private fun EncodedImage.ensureMetadata() { if (width < 0 || height < 0) parseMetaData() }

    }

}
