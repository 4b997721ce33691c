/*
 * Declares one read-only property through which chained nodes are followed.
 */
package unnamed

/**
 * A node of a singly linked chain; link is the next node, or anything else (null included) at the
 * chain's end. ContactFilter's stepping kind walks along it.
 */
interface ChainNode {
    val link: Any?
}
