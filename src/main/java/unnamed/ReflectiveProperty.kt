/*
 * Implements a property reference whose equality and hashing rest on owner, name and signature. On
 * first use it resolves a reflection object and caches it in reflected. getReflected feeds both
 * equals and toString.
 */
package unnamed

public abstract class ReflectiveProperty : PropertyReference, KPropertyMarker {
    // Always false here, so getReflected() resolves the real reflection object
    val isReflectionDisabled: Boolean

    /** Constructs a reflective property. */
    public constructor(
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(receiver, owner, name, signature, (flags and 1) == 1) {
        // Only the lowest bit of flags reaches the superclass, so flags 3 passes true and flags 2
        // passes false.
        this.isReflectionDisabled = false
    }

    public constructor() : super() {
        isReflectionDisabled = false
    }

    /**
     * Two instances match only when owner, name, signature and bound receiver all match. Any other
     * KPropertyMarker is compared with this object's resolved reflection instead.
     */
    public override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is ReflectiveProperty -> when {
                this.owner == other.owner -> when {
                    this.name == other.name -> when {
                        this.signature == other.signature -> this.boundReceiver == other.boundReceiver
                        else -> false
                    }
                    else -> false
                }
                else -> false
            }
            other is KPropertyMarker -> other == this.getReflected()
            else -> false
        }
    }

    fun getReflected(): KCallableReflected {
        return when {
            isReflectionDisabled -> this
            else -> reflected ?: computeReflected().also { reflected = it }
        }
    }

    /**
     * The bound receiver is left out of the hash; equal instances still hash alike because they
     * share the three hashed fields.
     */
    public override fun hashCode(): Int =
        31 * (31 * owner.hashCode() + name.hashCode()) + signature.hashCode()

    public override fun toString(): String {
        val reflected = getReflected()
        return when {
            reflected !== this -> reflected.toString()
            else -> "property $name (Kotlin reflection is not available)"
        }
    }
}
