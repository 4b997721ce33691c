package unnamed

/** A list screen whose rows can be made selectable or not (ActionDispatcher's kind 20). */
interface SelectableListFragment {
    val adapter: ValueSubject<out Adapter>

    interface Adapter {
        var isSelectable: Boolean
    }
}
