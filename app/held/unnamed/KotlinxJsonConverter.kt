/*
 * Converts JSON through a JsonCodec, accepting only UTF-8, Sequence types when reading and
 * SuspendingEmitter types when writing. deserialize delegates to SubscriberBadgeIconResolver and
 * rewraps failures as JsonConvertException; serialize wraps an EncodeBlock in EncodedContent.
 * decodeFromChannel writes encodeBuffer from a per-charset ConverterCache, emits an EncodeStep,
 * then writes decodeBuffer.
 */
package unnamed

import io.ktor.serialization.JsonConvertException
import java.nio.charset.Charset

class KotlinxJsonConverter(val format: JsonCodec) : ContentConverter {

    /**
     * One ConverterCache per charset, created on first use in decodeFromChannel.
     */
    val cache = mutableMapOf<Charset, ConverterCache>()

    override suspend fun deserialize(
        charset: Charset,
        typeInfo: TypeInfo,
        session: StreamSession
    ): Any? {
        // Returning null declines the request, e.g. UTF-16 or a List type both give null.
        if (charset != Charsets.UTF_8 || typeInfo.type != Sequence::class) {
            return null
        }

        return try {
            SubscriberBadgeIconResolver.runOnDispatcher(typeInfo, session, format)
        } catch (error: Throwable) {
            throw JsonConvertException("Illegal input: ${error.message}", error)
        }
    }

    override fun serialize(
        contentType: MediaType2,
        charset: Charset,
        typeInfo: TypeInfo,
        value: Any?
    ): EncodedContent? {
        if (charset != Charsets.UTF_8 || typeInfo.type != SuspendingEmitter::class) return null

        // Serializer targets the type argument, e.g. Foo for SuspendingEmitter<Foo>, not the
        // emitter itself.
        @Suppress("UNCHECKED_CAST")
        val serializer = format.serializersModule.serializerForTypeInfo(
            typeInfo.argumentTypeInfo()
        ) as KSerializer<Any>

        return EncodedContent(
            EncodeBlock(this, value, serializer, charset),
            JsonCodecUtils.withCharset(contentType, charset)
        )
    }

    companion object {
        @JvmStatic
        suspend fun KotlinxJsonConverter.decodeFromChannel(
            emitter: SuspendingEmitter,
            serializer: KSerializer<*>,
            charset: Charset,
            writer: BufferWriter
        ) {
            val converterCache = cache.getOrPut(charset) { ConverterCache(charset) }
            writer.writeAll(converterCache.encodeBuffer())
            emitter.emit(EncodeStep(writer, converterCache, this, serializer, charset))
            writer.writeAll(converterCache.decodeBuffer())
        }
    }
}
