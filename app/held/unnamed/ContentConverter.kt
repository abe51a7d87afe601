/*
 * Declares a two-way conversion: deserialize suspends while reading a StreamSession into the
 * requested type, and serialize turns a value into OutgoingContent or null.
 */
package unnamed

import java.nio.charset.Charset

public interface ContentConverter {

    public suspend fun deserialize(
        charset: Charset,
        typeInfo: TypeInfo,
        content: StreamSession
    ): Any?

    public fun serialize(
        contentType: MediaType2,
        charset: Charset,
        typeInfo: TypeInfo,
        value: Any?
    ): OutgoingContent?
}
