/*
 * Describes a single leaf value that has no child elements. getCount is 0, and every lookup by
 * element index or name throws IllegalStateException through error. Two descriptors are equal when
 * both serialName and kind match.
 */
package unnamed

class PrimitiveDescriptor(val serialName: String, val kind: PrimitiveDescriptorKind) :
    ParameterInfo {
    override val name: String
        get() = serialName
    override val isInline: Boolean
        get() = false
    override val isVarargs: Boolean
        get() = false

    override fun getAnnotations(): List<Annotation> = emptyList()

    /**
     * Throws for any index, so callers must check getCount before asking for elements.
     */
    override fun getAnnotationsAt(i: Int): List<Annotation> =
        error("Primitive descriptor does not have elements")

    override fun getChild(i: Int): ParameterInfo =
        error("Primitive descriptor does not have elements")

    override fun indexOfName(s: String): Int = error("Primitive descriptor does not have elements")

    override fun isNullableAt(i: Int): Boolean = error("Primitive descriptor does not have elements")

    override fun getNameAt(i: Int): String = error("Primitive descriptor does not have elements")
    override fun getCount() = 0
    override fun getKind(): DescriptorKind = kind
    override fun toString(): String = "PrimitiveDescriptor($serialName)"
    /**
     * Uses the same two fields as hashCode, so equal descriptors always hash the same.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is PrimitiveDescriptor && serialName == other.serialName && kind == other.kind

    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()
}
