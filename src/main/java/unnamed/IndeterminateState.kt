/*
 * Each register call appends the listener to pending in call order, and duplicates are kept;
 * nothing here ever calls them.
 */
package unnamed

/** The state of a ModelHolder that has not settled: registered listeners are kept pending. */
class IndeterminateState : ListenerSink {
    val pending = ArrayList<StateListener>()

    override fun register(listener: StateListener) {
        pending.add(listener)
    }
}
