/*
 * Decodes the full response body to text with a charset derived from the response, or
 * fallbackCharset when none is found, and separately completes the response's job.
 */
package unnamed

import java.nio.charset.Charset

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

@OptIn(ExperimentalStdlibApi::class)
suspend fun HttpResponse.bodyAsText(fallbackCharset: Charset = Charsets.UTF_8): String {
    val charset = b78.b(this)?.let { in1.c(it) } ?: fallbackCharset
    val decoder = charset.newDecoder()

    val bodyType = typeOf<ByteReadPacket>()
    val packet = b().a(dw3.b(bodyType.javaType, ByteReadPacket::class, bodyType)) as ByteReadPacket
    return in1.g(decoder, packet, Int.MAX_VALUE)
}

/**
 * Throws if the context holds no Job, or holds one that is not a CompletableJob.
 */
fun HttpResponse.c() {
    (coroutineContext[Job]!! as CompletableJob).complete()
}
