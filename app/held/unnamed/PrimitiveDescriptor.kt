/*
 * Describes a primitive serial type by name and kind alone. It is never nullable or inline and has
 * no annotations or elements, and every element query throws IllegalStateException. Equality and
 * hashing use both name and kind, while toString shows only the name.
 */
package unnamed

class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveSerialKind) : SerialDescriptor {
    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    override val annotations: List<Annotation>
        get() = emptyList()

    override val elementsCount: Int
        get() = 0

    override fun getElementName(index: Int): String = error("Primitive descriptor does not have elements")

    override fun getElementIndex(name: String): Int = error("Primitive descriptor does not have elements")

    override fun getElementAnnotations(index: Int): List<Annotation> = error("Primitive descriptor does not have elements")

    override fun getElementDescriptor(index: Int): SerialDescriptor = error("Primitive descriptor does not have elements")

    override fun isElementOptional(index: Int): Boolean = error("Primitive descriptor does not have elements")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveDescriptor) return false
        return serialName == other.serialName && kind == other.kind
    }

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        // For example, a name hash of 5 and a kind hash of 2 give 31*2+5 = 67, consistent with
        // equals.
        result = 31 * kind.hashCode() + result
        return result
    }

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
