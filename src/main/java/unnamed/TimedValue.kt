/*
 * Pairs a value with a measured Duration, with equality, hashing and text based on both.
 */
package unnamed

import kotlin.time.Duration

/**
 * Represents a value with the time measurement result.
 */
public class TimedValue<T>(public val value: T, public val duration: Duration) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TimedValue<*> && this.value == other.value && this.duration == other.duration
    }

    override fun hashCode(): Int {
        // A null value hashes as 0, so the hash is then the duration's own hash.
        return (value?.hashCode() ?: 0) * 31 + duration.hashCode()
    }

    override fun toString(): String {
        return "TimedValue(value=$value, duration=$duration)"
    }
}
