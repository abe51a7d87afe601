/*
 * Encodes value into writer through a ModeEncoder. The Json configuration chooses a pretty or
 * compact writer, the encoder starts in object mode, and it gets one handler slot per WriteMode.
 */
package unnamed

internal fun <T> Json.encode(writer: JsonOutput, serializer: SerializationStrategy<T>, value: T) {
    ModeEncoder(
        if (configuration.prettyPrint) PrettyJsonWriter(writer, this)
        else JsonWriter(writer),
        this,
        WriteMode.OBJ,
        arrayOfNulls<JsonStateHandler>(WriteMode.values().size),
    ).encodeSerializable(serializer, value)
}
