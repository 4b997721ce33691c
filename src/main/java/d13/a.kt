/*
 * Implementations do their work in g and may return null.
 */
package d13

/**
 * A unit of work run for its effect, with an optional result (ViewUpdateAction's g() writes a
 * batch of items and yields null).
 */
interface a {
    fun g(): Any?
}
