package unnamed

import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import unnamed.Call2.AsyncCall

/**
 * Decides when asynchronous calls are run and runs them on an [ExecutorService].
 */
class Dispatcher {

    private var executorService: ExecutorService? = null

    /** Ready async calls in the order they'll be run.  */
    val readyAsyncCalls: ArrayDeque<AsyncCall> = ArrayDeque()

    /** Running asynchronous calls.  */
    val runningAsyncCalls: ArrayDeque<AsyncCall> = ArrayDeque()

    /** Running synchronous calls.  */
    val runningCalls: ArrayDeque<Call2> = ArrayDeque()

    /**
     * Created once under the lock. Core size 0 with a SynchronousQueue hands each task straight to
     * a thread, making a new one if none is idle. Idle threads end after 60 seconds.
     */
    @Synchronized
    fun getExecutorService(): ExecutorService {
        if (executorService == null) {
            executorService = ThreadPoolExecutor(
                0, Int.MAX_VALUE, 60, TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(), Util.threadFactory("${Util.threadNamePrefix} Dispatcher", false)
            )
        }
        return executorService!!
    }

    /**
     * Returns a running or ready call to the same [host], or null if there is none.
     */
    fun findExistingCallForHost(host: String): AsyncCall? {
        for (existingCall in runningAsyncCalls) {
            if (existingCall.call.request.url.host == host) return existingCall
        }
        for (existingCall in readyAsyncCalls) {
            if (existingCall.call.request.url.host == host) return existingCall
        }
        return null
    }

    /**
     * Records an enqueued or finished call, then promotes ready calls while at most 64 calls in
     * total and 5 per host are running, and runs them outside the lock. After shutdown every
     * ready call fails instead.
     */
    fun finish(
        enqueuedCall: AsyncCall? = null,
        finishedCall: Call2? = null,
        finishedAsyncCall: AsyncCall? = null
    ) {
        // Read before taking the lock, so this pass either promotes calls or fails them all.
        val isShutdown = getExecutorService().isShutdown

        val executableCalls: List<AsyncCall> = synchronized(this) {
            if (finishedCall != null && !runningCalls.remove(finishedCall)) throw IllegalStateException("Call wasn't in-flight!")
            if (finishedAsyncCall != null) {
                // Frees the per-host slot so a waiting call to that host can be promoted below.
                finishedAsyncCall.sameHostCount.decrementAndGet()
                if (!runningAsyncCalls.remove(finishedAsyncCall)) throw IllegalStateException("Call wasn't in-flight!")
            }
            if (enqueuedCall != null) {
                readyAsyncCalls.add(enqueuedCall)

                // Share the per-host counter of an existing call to the same host.
                val existingCall = findExistingCallForHost(enqueuedCall.call.request.url.host)
                // With one shared counter, the limit of 5 counts every call to a host, not one
                // call alone.
                if (existingCall != null) enqueuedCall.sameHostCount = existingCall.sameHostCount
            }
            // Whether no calls are left running; not used further.
            val isIdle = (finishedCall != null || finishedAsyncCall != null) &&
                    (isShutdown || runningAsyncCalls.isEmpty()) && runningCalls.isEmpty()

            if (!isShutdown) {
                // Promote calls from readyAsyncCalls to runningAsyncCalls.
                val promotedCalls = ArrayList<AsyncCall>()
                val i1 = readyAsyncCalls.iterator()
                while (i1.hasNext()) {
                    val cached = i1.next()
                    // The total limit ends the scan. A full host only skips that call, so later
                    // calls to other hosts can still start.
                    if (runningAsyncCalls.size >= 64) break  // Max capacity.
                    if (cached.sameHostCount.get() >= 5) continue  // Host max capacity.
                    i1.remove()
                    cached.sameHostCount.incrementAndGet()
                    promotedCalls.add(cached)
                    runningAsyncCalls.add(cached)
                }
                promotedCalls
            } else {
                // After shutdown every ready call is drained and failed, none run.
                val readyCalls = readyAsyncCalls.toList()
                readyAsyncCalls.clear()
                readyCalls
            }
        }

        // Runs outside the lock so execute and failure callbacks never hold it.
        for (i in executableCalls.indices) {
            val asyncCall1 = executableCalls[i]
            if (isShutdown) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(null)
                asyncCall1.call.callFailed(ioException)
                asyncCall1.responseCallback.onFailure(ioException)
            } else {
                val executorService: ExecutorService = getExecutorService()
                val call1 = asyncCall1.call
                var success = false
                try {
                    executorService.execute(asyncCall1)
                    success = true
                } catch (e: RejectedExecutionException) {
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    call1.callFailed(ioException)
                    asyncCall1.responseCallback.onFailure(ioException)
                } finally {
                    // A rejected call is finished like a completed one. This removes it from the
                    // running calls, frees its host slot and promotes the next ready calls.
                    if (!success) {
                        val dm1 = call1.client.dispatcher
                        dm1.finish(finishedAsyncCall = asyncCall1)
                    }
                }
            }
        }
    }
}
