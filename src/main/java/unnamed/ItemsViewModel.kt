/*
 * Contract for any view model that exposes its list as a subject.
 */
package unnamed

/** A view model whose list ActionDispatcher's kind 14 replaces with the items it is handed. */
interface ItemsViewModel {
    val items: ValueSubject<*>
}
