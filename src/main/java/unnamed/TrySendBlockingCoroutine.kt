package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

class TrySendBlockingCoroutine<E>(
    private val channel: SendChannel<E>,
    private val element: E,
) {
    /**
     * Sends the element, blocking the caller thread while the channel is full.
     * A failed send is reported as a closed result carrying its cause.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun execute(): ChannelResult<Unit> = runBlocking {
        // runCatching also catches CancellationException, so a cancelled send is reported as
        // closed instead of being rethrown.
        val result = runCatching { channel.send(element) }
        // A successful send carries Unit; on failure the caught exception becomes the closed
        // cause.
        if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
    }
}
