/*
 * Decodes a stream of T values from a single shared lexer. Each next() builds a fresh object-mode
 * StreamingJsonDecoder that resumes wherever the lexer stopped.
 */
package unnamed

internal class JsonIterator<T : Any>(
    private val json: Json,
    private val lexer: AbstractJsonLexer,
    private val deserializer: DeserializationStrategy<T>
) : Iterator<T>, KMappedMarker {
    // Iteration goes on until the lexer reports token class 10
    override fun hasNext(): Boolean = lexer.A() != 10
    override fun next(): T = StreamingJsonDecoder(
        json, WriteMode.OBJ,
        lexer, deserializer.descriptor, null
    ).decodeSerializableValue(deserializer)
}
