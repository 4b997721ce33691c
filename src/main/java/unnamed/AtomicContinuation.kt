/*
 * Keeps one state field, read and swapped through Unsafe at stateOffset, that gathers elements
 * into a list until it becomes cancelled or completed. addWaiter appends by copying the list and
 * compare-and-swapping the copy in, tryResume reports whether that append took, and cancel swaps
 * in CANCELLED unless COMPLETED is there. Each writer rereads the field after a lost swap and
 * tries again.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicContinuation<R> : Waiter, Completable, ViewHolderCallback {

    @Volatile
    private var `state$volatile`: Any? = null

    /**
     * True only for result 1, so a cancelled or completed state makes it false.
     */
    override fun tryResume(element: Any?, onCancellation: Any?): Boolean = addWaiter(element) == 1

    /**
     * Overwrites any state but COMPLETED with CANCELLED, including a list of recorded elements.
     */
    override fun cancel(cause: Throwable) {
        cycle@while (true) {
            val state = UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset)
            if (state === StateMarkers.COMPLETED) return
            val newState = StateMarkers.CANCELLED
            // A lost swap means another thread changed the field; both branches loop back, reread
            // it and try again.
            if (UnsafeHolder.unsafe.compareAndSwapObject(this, stateOffset, state, newState)) return
            else if (
                    (UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset) === state)) continue@cycle
        }
    }

    override fun onItemChanged(adapter: ItemAdapter<*>, index: Int) {}

    // Returns 1 when the element was recorded, 2 when cancelled and 3 when already completed.
    fun addWaiter(element: Any?): Int {
        while (true) {
            val state = UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset)
            // A ContinuationOp in the field matches no return, so the loop keeps rereading until
            // another thread replaces it.
            when {
                (state is ContinuationOp) -> {}
                (state == StateMarkers.COMPLETED || state is AtomicContinuation<*>.CancelledState) -> return 3
                (state == StateMarkers.CANCELLED) -> return 2
                (state == null || state == StateMarkers.REGISTERING) -> {
                    // The first element turns the initial null or REGISTERING state into a one-element list.
                    val newState = listOf(element)
                    if (UnsafeHolder.unsafe.compareAndSwapObject(this, stateOffset, state, newState)) return 1
                    else if (UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset) === state) continue
                }
                (state is List<*>) -> {
                    val state2 = state as List<Any?>
                    // The old list is copied and never changed in place, because other threads may
                    // still hold it and the swap compares by identity: state [a] with element b
                    // becomes a new list [a, b].
                    val newState = ArrayList<Any?>(state2.size + 1).also { it.addAll(state2); it.add(element) }
                    if (UnsafeHolder.unsafe.compareAndSwapObject(this, stateOffset, state, newState)) return 1
                    else if (UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset) === state) continue
                }
                else -> error("Unexpected state: $state")
            }
        }
    }

    inner class CancelledState

    companion object {
        /**
         * This updater and stateOffset both find the field by its string name, so renaming the
         * property makes class initialization throw.
         */
        @JvmField val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicContinuation::class.java, Any::class.java, "state\$volatile")
        @JvmField val stateOffset: Long = UnsafeHolder.unsafe.objectFieldOffset(AtomicContinuation::class.java.getDeclaredField("state\$volatile"))
    }

}
