/*
 * A single-method interface, so a lambda can register subscribers.
 */
package unnamed

/** Stand-in for Firebase Remote Config's rollouts interop (Firebase is not served): takes the subscribers of rollout changes. */
fun interface RolloutsClient {
    fun registerSubscriber(subscriber: RolloutsSubscriber)
}
