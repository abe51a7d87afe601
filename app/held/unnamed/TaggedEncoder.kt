/*
 * Implements a kotlinx.serialization encoder that passes each primitive to a subclass along with a
 * tag saying where it belongs. Tags flow through tagStack: encodeSerializableElement and
 * encodeNullableSerializableElement push the tag from getTag, then the value's own encode call
 * pops it. The primitive *Element overloads call getTag directly and bypass the stack. Subclasses
 * supply getTag, the tagged encode methods, beginNestedStructure and onStructureEnd.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException

@OptIn(ExperimentalSerializationApi::class)
abstract class TaggedEncoder<Tag : Any> : Encoder, CompositeEncoder {

    /**
     * Holds tags announced by an element call whose values are not yet written; the last entry is
     * the innermost.
     */
    private val tagStack = ArrayList<Tag>()

    abstract override fun <T : Any?> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    /**
     * Removes and returns the last tag. It throws SerializationException when nothing was pushed,
     * for example for an encodeInt call with no enclosing element call.
     */
    protected fun popTag(): Tag {
        if (tagStack.isEmpty()) throw SerializationException("No tag in stack for requested element")
        return tagStack.removeAt(tagStack.lastIndex)
    }

    /**
     * Drops a leftover tag if one remains, then lets the subclass finish; with an empty stack only
     * onStructureEnd runs.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
        if (tagStack.isNotEmpty()) {
            popTag()
        }
        onStructureEnd(descriptor)
    }

    abstract fun onStructureEnd(descriptor: SerialDescriptor)

    abstract fun getTag(
        descriptor: SerialDescriptor,
        index: Int,
    ): String

    abstract fun beginNestedStructure(
        tag: Tag,
        descriptor: SerialDescriptor,
    ): Encoder

    /**
     * Collections are encoded exactly like structures.
     */
    override fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

    override fun encodeBoolean(value: Boolean) {
        val tag = popTag()
        encodeBoolean(tag, value)
    }

    abstract fun encodeBoolean(tag: Tag, value: Boolean)

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) =
        encodeBoolean(getTag(descriptor, index) as Tag, value)

    override fun encodeByte(value: Byte) {
        val tag = popTag()
        encodeByte(value, tag)
    }

    /**
     * The Byte, Int, Long and Float overloads take the value before the tag, typed Any?, while the
     * others take the tag first. Keep this order in mind when overriding them.
     */
    abstract fun encodeByte(value: Byte, tag: Any?)

    override fun encodeByteElement(descriptor: PrimitiveArrayType, index: Int, value: Byte) =
        encodeByte(value, getTag(descriptor, index))

    override fun encodeChar(value: Char) {
        val tag = popTag()
        encodeChar(tag, value)
    }

    abstract fun encodeChar(tag: Tag, value: Char)

    override fun encodeCharElement(descriptor: PrimitiveArrayType, index: Int, value: Char) =
        encodeChar(getTag(descriptor, index) as Tag, value)

    override fun encodeDouble(value: Double) {
        val tag = popTag()
        encodeDouble(tag, value)
    }

    abstract fun encodeDouble(tag: Tag, value: Double)

    override fun encodeDoubleElement(descriptor: PrimitiveArrayType, index: Int, value: Double) =
        encodeDouble(getTag(descriptor, index) as Tag, value)

    /**
     * An inline value uses up the pending tag and continues in a nested encoder built for that
     * tag.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = beginNestedStructure(popTag(), descriptor)

    override fun encodeInt(value: Int) {
        val tag = popTag()
        encodeInt(value, tag)
    }

    abstract fun encodeInt(value: Int, tag: Any?)

    override fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) =
        encodeInt(value, getTag(descriptor, index))

    override fun encodeLong(value: Long) {
        val tag = popTag()
        return encodeLong(value, tag)
    }

    abstract fun encodeLong(value: Long, tag: Any?)

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) =
        encodeLong(value, getTag(descriptor, index))

    override fun encodeShort(value: Short) {
        val tag = popTag()
        return encodeShort(tag, value)
    }

    abstract fun encodeShort(tag: Tag, value: Short)

    override fun encodeShortElement(descriptor: PrimitiveArrayType, index: Int, value: Short) =
        encodeShort(getTag(descriptor, index) as Tag, value)

    override fun encodeFloat(value: Float) {
        val tag = popTag()
        return encodeFloat(value, tag)
    }

    abstract fun encodeFloat(value: Float, tag: Any?)

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) =
        encodeFloat(value, getTag(descriptor, index))

    override fun encodeString(value: String) {
        val tag = popTag()
        return encodeString(tag, value)
    }

    abstract fun encodeString(tag: Tag, value: String)

    override fun encodeStringElement(index: Int, value: String, descriptor: SerialDescriptor) =
        encodeString(getTag(descriptor, index) as Tag, value)

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        val tag = popTag()
        return encodeEnum(tag, enumDescriptor, index)
    }

    abstract fun encodeEnum(tag: Tag, enumDescriptor: SerialDescriptor, index: Int)

    /**
     * Unlike encodeInline, this takes the tag from getTag rather than the stack and gives the
     * nested encoder the element's own descriptor.
     */
    override fun encodeInlineElement(descriptor: PrimitiveArrayType, index: Int): Encoder {
        val tag = getTag(descriptor, index)
        return beginNestedStructure(tag as Tag, descriptor.getElementDescriptor(index))
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T?,
    ) {
        val tag = getTag(descriptor, index)
        // The push must come before encoding, because the primitive encode call reached through
        // the serializer pops this tag as its location.
        tagStack.add(tag as Tag)
        encodeNullableSerializableValue(serializer, value)
    }

    override fun <T : Any?> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T,
    ) {
        val tag = getTag(descriptor, index)
        // Same order as above: pushing after encoding would leave the value's encode call with the
        // wrong tag or none.
        tagStack.add(tag as Tag)
        encodeSerializableValue(serializer, value)
    }


}
