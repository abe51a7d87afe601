/*
 * Returns a suspend lambda that decodes the session's stream as a lazy, once-iterable sequence of
 * JSON elements typed by typeInfo's argument, lexed through a 16384-char buffer with the layout
 * auto-detected.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public fun StreamSession.DeserializeSequenceSuspend(
    typeInfo: TypeInfo,
    jsonCodec: JsonCodec
): suspend CoroutineScope.() -> Sequence<*> = {
    val inputStream = ModelProviders.newTracker(this@DeserializeSequenceSuspend, null)
    val elementType = TypeInfos.argumentTypeOf(typeInfo)
    val json = jsonCodec

    val deserializer = SerializerResolver.serializerFor(json.serializersModule, elementType)
    val reader = StreamReaderAdapter(inputStream)
    val iterator = JsonIterators.create(
        SequenceMode.AUTO_DETECT,
        json,
        StreamLexer(reader, CharArray(16384)),
        deserializer
    )
    iterator.asSequence()
}
