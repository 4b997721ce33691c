package unnamed

import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.runBlocking

/**
 * Registers a listener for [file] with the [MulticastFileObserver] of its parent directory
 * and sends Unit into the producer scope once at start and whenever the file changes.
 */
class FileChangeCollector(
    private val file: File
) {

    /**
     * Each call adds one listener and suspends until the channel closes; the listener lives only
     * as long as this flow.
     */
    suspend fun observe(scope: ProducerScope<Unit>) {
        // Called with the name of the changed entry in the watched directory
        val multicast = object : (String?) -> Unit {
            override fun invoke(fileName: String?) {
                if (fileName == file.name) {
                    // Fall back to a blocking send when the channel cannot take the event right away
                    if (scope.trySend(Unit).isFailure) {
                        // Blocking the observer thread keeps a change from being dropped when the
                        // buffer is full, at the cost of stalling other listeners on that
                        // directory.
                        runBlocking { scope.send(Unit) }
                    }
                }
            }
        }

        // Watchers are keyed by the canonical parent path, so different spellings of one directory
        // share one observer; a file with no parent throws here.
        val dir = file.parentFile!!.canonicalFile.path
        // Lookup, creation and listener add happen under one lock so two collectors never create
        // two observers for the same directory.
        val registration = synchronized(MulticastFileObserver.b) {
            var multicastFileObserver = MulticastFileObserver.c[dir]
            if (multicastFileObserver == null) {
                multicastFileObserver = MulticastFileObserver(dir)
                MulticastFileObserver.c[dir] = multicastFileObserver
            }
            multicastFileObserver.a.add(multicast)
            // Only the first listener starts watching; later collectors join the already running
            // observer.
            if (multicastFileObserver.a.size == 1) {
                multicastFileObserver.startWatching()
            }
            ObserverRegistration(dir, multicast)
        }

        // Emit once so collectors read the current state
        scope.send(Unit)

        // Unregister the listener when the flow is closed
        scope.awaitClose { registration.dispose() }
    }
}
