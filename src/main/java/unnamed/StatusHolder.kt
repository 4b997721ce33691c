/*
 * Orders all instances as equal, since compareTo always returns 0.
 */
package unnamed

class StatusHolder : Comparable<StatusHolder> {

	override fun compareTo(other: StatusHolder): Int = 0

	companion object
}
