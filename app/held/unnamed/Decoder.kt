/*
 * Declares the calls a deserializer uses to read primitives, enum indexes, null marks, inline
 * values and nested structures. decodeSerializableValue is the only default; it passes this
 * decoder to the given deserializer.
 */
package unnamed

interface Decoder {

	fun decodeString(): String

	fun decodeEnumElementIndex(descriptor: SerialDescriptor): Int

	fun decodeBoolean(): Boolean

	fun decodeByte(): Byte

	fun beginStructure(descriptor: SerialDescriptor): PrimitiveFieldDecoder

	fun <T> decodeSerializableValue(deserializer: ObjectDeserializer<out T>): T = deserializer.deserialize(this)

	fun decodeInt(): Int

	fun endStructure()

	fun decodeInline(descriptor: SerialDescriptor): Decoder

	fun decodeLong(): Long

	fun decodeShort(): Short

	fun decodeFloat(): Float

	fun decodeDouble(): Double

	fun decodeNotNullMark(): Boolean

	fun decodeChar(): Char
}
