/*
 * Declares no members of its own; it only nests DeferredRegistrar, a single-method interface that
 * a lambda can implement.
 */
package unnamed

/**
 * Stand-in for Firebase components' Deferred (Firebase is not served): a component that becomes
 * available later. Only the registrar that the app's code implements is written.
 */
interface DeferredValue<T> {
    /** Receives the component once it is available. */
    fun interface DeferredRegistrar {
        fun register(kd: DeferredComponent)
    }
}
