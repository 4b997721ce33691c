/*
 * Describes a class-kind structure whose element names, optional flags and annotations are filled
 * slot by slot through addSegment, which also builds the name-to-index map once the final slot is
 * set. Child descriptors, type parameter descriptors and the hash code come from factories that
 * receive this instance. getDescriptor and equals read through those lazy values. Two instances
 * are equal when their serial names, type parameter descriptors and counts match and each child's
 * serial name and kind match; element names and optional flags are not compared.
 */
package unnamed

import java.lang.annotation.Annotation
import java.util.HashMap

/**
 * Descriptor whose elements are registered one by one through [addSegment].
 */
open class GeneratedSerialDescriptor(
    final override val serialName: String, val kClass: SerializerSource<*>?,
    val elementCount: Int
) : ParameterInfo, CarouselAdapter {
    /**
     * Starts at -1 so the first addSegment pre-increments to slot 0; a call after all elementCount
     * slots are filled indexes past the arrays and throws.
     */
    var currentIndex = -1


    final override val kind: DescriptorKind
        get() = StructureKinds.ClassKind.INSTANCE

    final override val isInline: Boolean
        get() = false


    val elementNames = Array(elementCount) { "[UNINITIALIZED]" }
    val elementAnnotations: Array<List<Annotation>?> = arrayOfNulls(elementCount)
    val elementOptional = BooleanArray(elementCount)

    /**
     * Stays empty until the last slot is filled, so before then indexOfName returns -3 for every
     * name and personalPathMap is empty.
     */
    var indexByName: Map<String, Int> = EmptyMapInstance.INSTANCE


    val elementDescriptors: LazyValue<Array<TypedStream>> =
        LazyFactory.create(LazyMode.PUBLICATION, ChildSerializersFactory(this, 1))

    val typeParameterDescriptors: LazyValue<Array<ParameterInfo>> =
        LazyFactory.create(LazyMode.PUBLICATION, TypeParametersFactory())

    val hashCodeValue: LazyValue<Int> =
        LazyFactory.create(LazyMode.PUBLICATION, HashCodeFactory(this, 1))

    final override fun getDescriptor(index: Int): ParameterInfo = elementDescriptors.value[index].descriptor

    final override fun getCount(): Int = elementCount

    final override fun isNullableAt(index: Int): Boolean = elementOptional[index]


    final override fun getNameAt(index: Int): String = elementNames[index]

    final override fun indexOfName(source: String): Int = indexByName[source] ?: -3

    final override fun getAnnotations(): List<Annotation> = EmptyListInstance.INSTANCE

    override fun getNestedPrefix(): Boolean = false


    final override fun personalPathMap(): Set<String> {
        return indexByName.keys
    }

    fun addSegment(elementName: String, isOptional: Boolean) {
        val index = ++currentIndex
        val names = elementNames
        names[index] = elementName
        elementOptional[index] = isOptional
        // Each call resets the slot's annotations to null, so getAnnotationsAt falls back to the
        // empty list.
        elementAnnotations[index] = null

        // build the reverse index once the last element is added
        if (index == elementCount - 1) {
            // Names are put in index order, so a repeated name maps to its last index: names a, b,
            // a give a→2 and b→1.
            val map = HashMap<String, Int>()
            for (i in names.indices) {
                map[names[i]] = i
            }
            indexByName = map
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GeneratedSerialDescriptor) {
            val otherDescriptor: ParameterInfo = other
            if (serialName == otherDescriptor.serialName) {
                if (typeParameterDescriptors.value.contentEquals(other.typeParameterDescriptors.value)) {
                    val otherCount = otherDescriptor.getCount()
                    if (elementCount == otherCount) {
                        for (i in 0 until elementCount) {
                            if (getDescriptor(i).serialName != otherDescriptor.getDescriptor(i).serialName ||
                                getDescriptor(i).kind != otherDescriptor.getDescriptor(i).kind
                            ) {
                                return false
                            }
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return hashCodeValue.value
    }

    final override fun getAnnotationsAt(index: Int): List<Annotation> =
        elementAnnotations[index] ?: EmptyListInstance.INSTANCE

    final override fun toString(): String =
        (0 until elementCount).joinToString(", ", "$serialName(", ")", transform = ElementNameFormatter(this, 7))


}
