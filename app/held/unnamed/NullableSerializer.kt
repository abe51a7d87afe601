/*
 * Makes a serializer accept null: a non-null value is written as a not-null mark followed by the
 * wrapped serializer's output, null as a null marker. Decoding reads the mark first to pick the
 * branch. Equality and hash follow the wrapped serializer, so wrappers of equal serializers
 * compare equal.
 */
package unnamed

class NullableSerializer<T : Any>(private val serializer: MutableStateStore<T>) : MutableStateStore<T?> {
    override val descriptor: SerialDescriptor = NullableSerialDescriptor(serializer.descriptor)

    override fun serialize(encoder: Encoder3, value: T?) {
        if (value != null) {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(serializer, value)
        } else encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): T? {
        return if (decoder.decodeNotNullMark()) {
            decoder.decodeSerializableValue(serializer)
        } else {
            decoder.run { decodeNull(); null }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other != null &&
                javaClass == other.javaClass &&
                serializer == (other as NullableSerializer<*>).serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
