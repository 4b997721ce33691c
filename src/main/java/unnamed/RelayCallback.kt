/*
 * Ignores the value it receives and emits Unit on target, which must be an EventSubject<Unit>; any
 * other target fails the cast.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Passes a signal on to a screen's event as Unit (kind 2: a fragment's retry, handed to
 * BaseApplication.addListener, refreshes the fragment once the remote config is loaded).
 */
class RelayCallback(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as EventSubject<Unit>).emit(Unit)
    }
}
