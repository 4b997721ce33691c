/*
 * Receives the active rollouts as a set, so no name repeats.
 */
package unnamed

/** Stand-in for Firebase's rollouts subscriber (Firebase is not served): told when the active rollouts change. */
fun interface RolloutsSubscriber {
    fun onRolloutsStateChanged(rollouts: Set<String>)
}
