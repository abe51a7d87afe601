/*
 * Serializes an object instance as an empty structure, and on decoding checks that the structure
 * carries no elements before returning that same instance. The descriptor is built once, lazily,
 * from ObjectDescriptorFactory.
 */
package unnamed

import kotlinx.serialization.SerializationException

class ObjectSerializer<T : Any>(objectInstance: Unit) : TypeSerializer<T> {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val objectInstance: T = objectInstance as T

    @JvmField
    val annotations: EmptyList = EmptyList

    @JvmField
    val descriptorLazy: LazyValue = LazyFactory.lazy(LazyMode.PUBLICATION, ObjectDescriptorFactory(this))

    override fun deserialize(decoder: ValueDecoder): T {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        // An index of -1 means no more elements; sequential decoding has none to read, so it
        // counts as done, and any real index throws.
        val index = if (composite.decodeSequentially()) -1 else composite.decodeElementIndex(descriptor)
        if (index != -1) {
            throw SerializationException(Texts.concat("Unexpected index ", index))
        }
        composite.endStructure(serialDescriptor)
        return objectInstance
    }

    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value as SerialDescriptor

    override fun serialize(encoder: ValueEncoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
