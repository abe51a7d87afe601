/*
 * Converts between a streamed body and a value, guided by type information and a charset.
 */
package unnamed

import java.nio.charset.Charset

interface BodyConverter {

    suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, body: StreamSession): Any?

    suspend fun serialize(contentType: MediaType2, charset: Charset, typeInfo: TypeInfo, value: Any?): BaseContentSource
}
