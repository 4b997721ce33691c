/*
 * Each holder starts indeterminate with no listeners. Both fields are public, so other code
 * changes them directly.
 */
package unnamed

/**
 * A value that may settle later: its current state (indeterminate until it settles) and, as index,
 * the listeners that registered while it was still indeterminate.
 */
class ModelHolder {
    @JvmField
    var state: ListenerSink = IndeterminateState()

    @JvmField
    val index = ArrayList<StateListener>()
}
