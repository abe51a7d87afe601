/*
 * Lazily decodes the elements of one JSON array from a shared lexer. hasNext peeks at the next
 * token; on the closing bracket it consumes it, marks the iterator done and rejects a second array
 * that follows. next consumes the separating comma and decodes one element with a fresh
 * StreamingJsonDecoder in object mode.
 */
package unnamed

class StreamingJsonIterator<T>(
    val json: JsonCodec,
    val lexer: CharBufferJsonReader,
    val deserializer: ObjectDeserializer<T>
) : Iterator<T> {
    // the first element is not preceded by a comma
    var isFirst: Boolean = true
    /**
     * Once true, hasNext returns false without reading the lexer again.
     */
    var isDone: Boolean = false

    override fun hasNext(): Boolean {
        if (isDone) return false
        // token 9 closes the array, 10 is the end of input, 8 opens a new array
        if (lexer.peekNextToken() == 9.toByte()) {
            isDone = true
            lexer.consumeBounded(9.toByte())
            if (lexer.peekNextToken() != 10.toByte()) {
                if (lexer.peekNextToken() == 8.toByte()) {
                    lexer.fail("There is a start of the new array after the one parsed to sequence. ARRAY_WRAPPED mode doesn't merge consecutive arrays.\n" +
                            "If you need to parse a stream of arrays, please use WHITESPACE_SEPARATED mode instead.")
                }
                lexer.skipRest()
            }
            return false
        }
        if (lexer.peekNextToken() == 10.toByte() && !isDone) {
            lexer.expect(9.toByte(), true)
        }
        return true
    }

    /**
     * next does not check isDone, so callers must get true from hasNext first.
     */
    override fun next(): T {
        when {
            isFirst -> isFirst = false
            else -> lexer.consumeBounded(',')
        }
        return StreamingJsonDecoder(
            json = json,
            mode = WriteMode.OBJ,
            lexer = lexer,
            descriptor = deserializer.descriptor,
            discriminator = null
        ).decodeSerializableValue(deserializer)
    }
}
