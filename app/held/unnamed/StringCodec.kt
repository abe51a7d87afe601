/*
 * Converts values to and from strings with a given serializer or deserializer.
 */
package unnamed

interface StringCodec : ResultSource {
    fun <T> encodeValue(serializer: SerializationSaver<in T>, value: T): String
    fun <T> decodeValue(deserializer: ObjectDeserializer<out T>, string: String): T
}
