/*
 * Lets callers read the time in milliseconds through currentTime instead of calling the system
 * clock directly.
 */
package unnamed

/**
 * A source of the current time in milliseconds.
 */
interface ClockSource {
    fun currentTime(): Long
}
