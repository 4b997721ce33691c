/*
 * A lambda can implement it; get may return null.
 */
package unnamed

/** Stand-in for Firebase components' Provider (Firebase is not served): gives the component. */
fun interface DeferredComponent {
    fun get(): Any?
}
