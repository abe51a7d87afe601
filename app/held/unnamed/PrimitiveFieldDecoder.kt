/*
 * Declares a decoder for primitive and nested field values. Some reads take an element descriptor
 * and an index, while others take a primitive array and a position.
 */
package unnamed

internal interface PrimitiveFieldDecoder {
    val descriptor: CallerContext
    fun readSize(fieldDescriptor: ElementDescriptor): Int
    fun reset()
    fun readByte(input: PrimitiveArrayType, i: Int): Byte
    fun readShort(input: PrimitiveArrayType, i: Int): Short
    fun readChar(input: PrimitiveArrayType, i: Int): Char
    fun readInt(fieldDescriptor: ElementDescriptor, index: Int): Int
    fun readLong(fieldDescriptor: ElementDescriptor, index: Int): Long
    fun readFloat(fieldDescriptor: ElementDescriptor, index: Int): Float
    fun readDouble(input: PrimitiveArrayType, i: Int): Double
    /**
     * Nested values are read through a caller-supplied state store and receive the field's
     * previous value. readGeneric does the same through an ObjectDeserializer but returns a
     * non-nullable T.
     */
    fun readMessage(descriptor: ElementDescriptor, index: Int, decoder: MutableStateStore, previousValue: Any?): Any?
    fun <T> readGeneric(
        descriptor: ElementDescriptor, index: Int, loader: ObjectDeserializer<out T>, previousValue: T?
    ): T
    fun readByteString(input: PrimitiveArrayType, i: Int): ElementDecoder
    fun readString(fieldDescriptor: ElementDescriptor, index: Int): String
    fun readBoolean(fieldDescriptor: ElementDescriptor, index: Int): Boolean
    fun finishMessage(descriptor: ElementDescriptor)
}
