/*
 * Lets a StateListener register with whatever implements this, which decides when it is told.
 */
package unnamed

/**
 * Something listeners register with to hear of a value that may only settle later (a Firebase
 * components internal of that kind; ActionCallback is one, delegating to a ModelHolder).
 */
interface ListenerSink {
    fun register(listener: StateListener)
}
