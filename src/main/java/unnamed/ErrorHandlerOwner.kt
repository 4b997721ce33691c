/*
 * Implementers expose the position subject to write, then fetchData to load for it.
 */
package unnamed

/**
 * A paged screen's view model as ActionDispatcher's kind 100 drives it: the picked position is
 * kept, then the data for it is fetched. The screen that owns it is not in this tree.
 */
interface ErrorHandlerOwner {
    val position: ValueSubject<Int>
    fun fetchData()
}
