/*
 * Declares how a structured encoder writes one element at a time. Each call pairs a descriptor and
 * an element index with one typed value, and endStructure closes the structure.
 */
package unnamed

interface Encoder2 {
    fun encodeNullableSerializableElement(
        descriptor: StructureDescriptor,
        index: Int,
        serializer: NullableSerializer,
        value: Any?,
    )

    /**
     * Unlike its siblings, this takes no value and returns an Encoder3 for the element at index.
     */
    fun encodeInlineElement(
        descriptor: ElementDescriptor,
        index: Int,
    ): Encoder3

    /**
     * The implementation decides for each element whether a default value is written, since the
     * interface sets no rule.
     */
    fun shouldEncodeElementDefault(
        descriptor: StructureDescriptor,
        index: Int,
    ): Boolean

    fun encodeBooleanElement(
        descriptor: StructureDescriptor,
        index: Int,
        value: Boolean,
    )

    fun encodeByteElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Byte,
    )

    fun encodeCharElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Char,
    )

    fun encodeDoubleElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Double,
    )

    fun encodeFloatElement(
        descriptor: StructureDescriptor,
        index: Int,
        value: Float,
    )

    /**
     * This method and encodeStringElement take index and value first and the descriptor last, so
     * use named arguments to avoid mixing them up with the other methods.
     */
    fun encodeIntElement(
        index: Int,
        value: Int,
        descriptor: StructureDescriptor,
    )

    fun encodeLongElement(
        descriptor: StructureDescriptor,
        index: Int,
        value: Long,
    )

    fun encodeShortElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Short,
    )

    fun <T> encodeSerializableElement(
        descriptor: StructureDescriptor,
        index: Int,
        serializer: ValueSerializer<in T>,
        value: T,
    )

    fun encodeStringElement(
        index: Int,
        value: String,
        descriptor: StructureDescriptor,
    )

    /**
     * The body is empty by default, so implementations without a closing step need not override
     * it.
     */
    fun endStructure(descriptor: StructureDescriptor) {
    }
}
