/*
 * A one-element descriptor that reports itself as inline. It equals only another
 * InlineSerialDescriptor with the same serial name, type parameter descriptors, and element names
 * and kinds.
 */
package unnamed

internal class InlineSerialDescriptor(name: String, generatedSerializer: GeneratedSerializer) :
    GeneratedDescriptor(name, generatedSerializer, elementsCount = 1) {
    val inlineFlag = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineSerialDescriptor) return false
        if (serialName != other.getSerialName()) return false
        if (!(other.inlineFlag && this.typeParameterDescriptors
            .value.contentEquals(other.typeParameterDescriptors.value))
        ) return false

        // Because elementsCount is fixed at 1, only index 0 is compared, by serial name and by
        // kind.
        val basicEqualed =
            elementsCount == other.getElementsCount() && (0 until elementsCount).all { getElementDescriptor(it).getSerialName() == other.getElementDescriptor(it).getSerialName() && getElementDescriptor(it).getKind() == other.getElementDescriptor(it).getKind() }

        if (!basicEqualed) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31
    }

    override fun isInline() = inlineFlag
}
