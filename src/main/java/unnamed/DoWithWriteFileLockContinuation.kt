/*
 * Calls the suspend block in the caller's coroutine and returns its result unchanged.
 */
package unnamed

suspend fun <T> doWithWriteFileLockContinuation(block: suspend () -> T): T {
    return block()
}
