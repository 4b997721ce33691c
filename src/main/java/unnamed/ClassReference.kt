package unnamed

/**
 * Reference with class only, without keeping type information.
 */
class ClassReference(
    val jClass: Class<*>
): TypeProvider {
    override val type: Class<*> get() = jClass

    /**
     * Equality and hash depend on jClass alone, so references to one class match.
     */
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
