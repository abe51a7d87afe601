/*
 * Wraps a type descriptor to mark it nullable. Kind, element count, inline flag, annotations and
 * every element query are forwarded to the original. isNullable is always true, and the serial
 * name and string form add a trailing question mark.
 */
package unnamed

internal class NullableSerialDescriptor(val original: TypeDescriptor) :
    TypeDescriptor,
    KeyProvider {
    override val kind: TypeKind get() = original.kind

    override val elementsCount: Int get() = original.elementsCount

    override val serialName: String = original.serialName + "?"

    override val isNullable: Boolean get() = true

    override val isInline: Boolean get() = original.isInline

    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): TypeDescriptor = original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override val annotations: List<Annotation> get() = original.annotations

    /**
     * Equality depends only on the wrapped descriptors, so two wrappers around equal originals are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false
        return original == other.original
    }

    /**
     * Built from the original's hash alone, so it stays consistent with equals.
     */
    override fun hashCode(): Int = original.hashCode() * 31

    /**
     * Computed once, at construction, from the original.
     */
    override val keys: Set<String> = cachedKeys(original)

    override fun toString(): String = "$original?"
}
