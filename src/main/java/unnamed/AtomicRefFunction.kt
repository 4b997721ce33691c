/*
 * Serves as a serializable function object of arity 2 that is bound to one captured value.
 * Equality and hashing come from that value plus the nullable and flags fields, which are fixed at
 * false and 2 in every instance. LambdaRenderer produces the string form.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference

class AtomicRefFunction(@JvmField val value: Any?) : ArityFunction<Any?>, Serializable {
    @JvmField val nullable: Boolean = false
    @JvmField val flags: Int = 2

    override val arity: Int
        get() = 2

    /**
     * Because nullable and flags never differ between instances, two instances are equal only when
     * their captured values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is AtomicRefFunction) {
            if (nullable == other.nullable && flags == other.flags && value == other.value &&
                AtomicReference::class.java == AtomicReference::class.java
            ) {
                return true
            }
        }
        return false
    }

    // The fixed terms stand for the referenced member's name and signature.
    override fun hashCode(): Int {
        val valueHash = (value?.hashCode() ?: 0) * 31
        return (((((AtomicReference::class.java.hashCode() + valueHash) * 31 + 113762) * 31 - 869290769) * 31 +
            (if (nullable) 1231 else 1237)) * 31 + 2) * 31 + flags
    }

    override fun toString(): String = LambdaRenderer.render(this)
}
