/*
 * Encodes serializable values into an in-memory JSON element tree instead of text. Each scalar is
 * stored under the current tag through the subclass's putElement. When a structure ends, the
 * subclass's finished element goes to nodeConsumer. beginStructure picks a child encoder by
 * descriptor kind and wires its consumer: at the root it is nodeConsumer, and when nested it
 * stores the child's result under this encoder's current tag, so finished children attach to their
 * parents. For polymorphic values, the class discriminator is parked in pendingTag and written as
 * the first entry of the next structure begun.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.internal.JsonEncodingException

abstract class AbstractJsonTreeEncoder(
    protected val json: JsonCodec,
    private val nodeConsumer: (JsonElement) -> Unit
) : NestedNameFormatter(), JsonStateHandler {

    val configuration = json.configuration

    override val serializersModule: SerializersModule
        get() = json.scaleHelper

    override fun getState(): JsonCodec {
        return json
    }

    /**
     * Set by encodeSerializableValue just before the concrete serializer runs, and cleared by the
     * next beginStructure, so the discriminator is written into exactly one structure.
     */
    private var pendingTag: String? = null

    override fun endStructure() { /* No op*/ }

    override fun consume(element: JsonElement) {
        encodeSerializableValue(JsonElementSerializer, element)
    }

    override fun encodeBooleanTagged(tag: String, value: Boolean) {
        putElement(tag, JsonLiteral(value, false, null))
    }

    override fun encodeByte(value: Byte, tag: String) {
        putElement(tag, JsonElementFactory.fromNumber(value))
    }

    override fun encodeCharTagged(tag: String, value: Char) {
        putElement(tag, JsonElementFactory.fromString(value.toString()))
    }

    override fun encodeDoubleTagged(tag: String, value: Double) {
        putElement(tag, JsonElementFactory.fromNumber(value))
        // The value is stored before the check so that the error message can include the element
        // built so far.
        if (!configuration.allowSpecialFloatingPointValues && !value.isFinite()) {
            val message = getCurrentElement().toString()
            throw JsonEncodingException(InvalidFloatingPointEncoded(value, tag, message))
        }
    }

    override fun encodeEnumTagged(tag: String, enumDescriptor: SerialDescriptor, index: Int) {
        putElement(tag, JsonElementFactory.fromString(enumDescriptor.getElementName(index)))
    }

    override fun encodeFloat(value: Float, tag: String) {
        putElement(tag, JsonElementFactory.fromNumber(value))
        if (!configuration.allowSpecialFloatingPointValues && !value.isFinite()) {
            val message = getCurrentElement().toString()
            throw JsonEncodingException(InvalidFloatingPointEncoded(value, tag, message))
        }
    }

    /**
     * Inline descriptors passing canBeDecoded get an InlineTagEncoder, and unsigned inline classes
     * get an UnsignedTagEncoder bound to the same tag. All other inline descriptors use the
     * inherited behaviour.
     */
    override fun encodeInlineTagged(tag: String, inlineDescriptor: SerialDescriptor): Encoder {
        return if (inlineDescriptor.canBeDecoded()) InlineTagEncoder(this, tag)
        else if (inlineDescriptor.isUnsignedInline) UnsignedTagEncoder(this, tag, inlineDescriptor)
        else super.encodeInlineTagged(tag, inlineDescriptor)
    }

    override fun encodeIntTagged(value: Int, tag: String) {
        putElement(tag, JsonElementFactory.fromNumber(value))
    }

    override fun encodeLong(value: Long, tag: String) {
        putElement(tag, JsonElementFactory.fromNumber(value))
    }

    override fun encodeShortTagged(tag: String, value: Short) {
        putElement(tag, JsonElementFactory.fromNumber(value))
    }

    override fun encodeStringTagged(tag: String, value: String) {
        putElement(tag, JsonElementFactory.fromString(value))
    }

    abstract fun getCurrentElement(): JsonElement

    abstract fun putElement(key: String, element: JsonElement)

    /**
     * nodeConsumer was chosen by the parent's beginStructure, so this either delivers the root
     * result or stores this structure in its parent.
     */
    override fun onStructureEnd(descriptor: SerialDescriptor) {
        nodeConsumer(getCurrentElement())
    }

    /**
     * The descriptor is validated against the codec before its element name becomes the tag for
     * that property.
     */
    override fun nestedName(descriptor: SerialDescriptor, index: Int): String {
        descriptor.validate(json)
        return descriptor.getElementName(index)
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        // An empty tag stack means this structure is the root value.
        val consumer: (JsonElement) -> Unit =
            if (tagStack.lastOrNull() == null) nodeConsumer else { node -> putElement(tagStack.last(), node) }
        val encoder = when (descriptor.kind) {
            StructureKind.LIST, is PolymorphicKind -> JsonTreeListEncoder(json, consumer)
            StructureKind.MAP -> {
                // Keys are unwrapped from inline classes first. Primitive or enum keys get a map
                // encoder that expects a key first. Structured keys are allowed only when
                // allowStructuredMapKeys is set, and are then written as a flat list alternating
                // keys and values; otherwise InvalidMapKey is thrown.
                val elementDescriptor =
                    descriptor.getElementDescriptor(0).unwrapInlineDescriptor(json.scaleHelper)
                when (elementDescriptor.kind) {
                    is PrimitiveKind, SerialKind.ENUM -> {
                        JsonTreeMapEncoder(json, consumer).apply { expectingKey = true }
                    }

                    else -> {
                        if (!json.configuration.allowStructuredMapKeys) {
                            throw InvalidMapKey(elementDescriptor)
                        }
                        JsonTreeListEncoder(json, consumer)
                    }
                }
            }
            else -> JsonTreeEncoder(json, consumer)
        }

        // The discriminator becomes the structure's first entry: with pendingTag "type" and serial
        // name "Foo", the object starts as {"type":"Foo", ...}.
        pendingTag?.let { tag ->
            encoder.putElement(tag, JsonElementFactory.fromString(descriptor.serialName))
            pendingTag = null
        }

        return encoder
    }

    /**
     * The descriptor and index are ignored; the encodeDefaults setting alone decides whether
     * default-valued properties are written.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        return json.configuration.encodeDefaults
    }

    /**
     * At the root there is no tag to store an inline value under, so a root encoder handles it.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return if (tagStack.lastOrNull() != null) {
            super.encodeInline(descriptor)
        } else {
            JsonTreeRootEncoder(this@AbstractJsonTreeEncoder.json, nodeConsumer)
                .encodeInline(descriptor)
        }
    }

    /**
     * Under a tag, null is stored as a property. At the root, it is delivered directly as the
     * whole result.
     */
    override fun encodeNull() {
        tagStack.lastOrNull()?.let { tag ->
            putElement(tag, JsonNull)
            return
        }
        nodeConsumer(JsonNull)
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // A top-level primitive or enum opens no structure, so onStructureEnd would never deliver
        // it; the root encoder is used instead.
        if (tagStack.lastOrNull() == null) {
            val descriptor = serializer.descriptor.unwrapInlineDescriptor(json.scaleHelper)

            if (descriptor.kind is PrimitiveKind || descriptor.kind == SerialKind.ENUM) {
                JsonTreeRootEncoder(this@AbstractJsonTreeEncoder.json, nodeConsumer).encodeSerializableValue(
                    serializer,
                    value
                )
                return
            }
        }

        // With array polymorphism off, encodeValue resolves the concrete serializer and the
        // discriminator name is checked against it. Setting pendingTag last means the concrete
        // serializer's own beginStructure writes the discriminator.
        if (serializer is AbstractPolymorphicSerializer<*> && !getState().configuration.useArrayPolymorphism) {
            @Suppress("UNCHECKED_CAST")
            serializer as AbstractPolymorphicSerializer<Any>
            val classDiscriminator = serializer.descriptor.discriminatorName(getState())
            val actualSerializer =
                encodeValue(serializer, this, value as Any)
            checkSealedDiscriminatorConflict(
                serializer,
                actualSerializer,
                classDiscriminator
            )
            actualSerializer.descriptor.kind.checkPolymorphicKind()
            pendingTag = classDiscriminator
            actualSerializer.serialize(this, value)
        } else {
            serializer.serialize(this, value)
        }
    }
}
