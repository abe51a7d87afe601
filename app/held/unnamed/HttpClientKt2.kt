/*
 * Adapts Ktor requests to an OkHttp client. It copies Ktor timeout settings onto the OkHttp
 * builder, turns a request's content source into an OkHttp request body, and maps OkHttp socket
 * timeouts back to Ktor's exception type.
 */
package unnamed

import io.ktor.client.call.UnsupportedContentTypeException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.convertLongTimeoutToLongWithInfiniteAsZero
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.BaseContentSource.ByteContentSource
import unnamed.BaseContentSource.EmptyContentSource
import unnamed.BaseContentSource.FrameContentSource
import unnamed.BaseContentSource.ProcessingContentSource

// Socket timeouts are reported as the client's timeout exception for the request; anything else passes through.
fun unwrapTimeoutException(timeoutAttributes: RequestData, cause: Throwable): Throwable {
    return when (cause) {
        is SocketTimeoutException -> io.ktor.client.plugins.SocketTimeoutException(timeoutAttributes, cause)
        else -> cause
    }
}
/**
 * Only timeouts that are set are applied. Each one goes through
 * convertLongTimeoutToLongWithInfiniteAsZero, so an infinite Ktor timeout becomes 0, which OkHttp
 * reads as no timeout. The one socket timeout sets both the read and the write timeout.
 */
fun OkHttpClient.Builder.applyTimeouts(timeoutAttributes: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
    timeoutAttributes.connectTimeoutMillis?.let { connectTimeoutMillis ->
        connectTimeout(convertLongTimeoutToLongWithInfiniteAsZero(connectTimeoutMillis.toLong()), TimeUnit.MILLISECONDS)
    }
    timeoutAttributes.socketTimeoutMillis?.let { socketTimeoutMillis ->
        val socketTimeout = convertLongTimeoutToLongWithInfiniteAsZero(socketTimeoutMillis.toLong())
        val timeoutUnit = TimeUnit.MILLISECONDS
        readTimeout(socketTimeout, timeoutUnit)
        writeTimeout(convertLongTimeoutToLongWithInfiniteAsZero(socketTimeoutMillis.toLong()), timeoutUnit)
    }
}
/**
 * Picks the body by the kind of source. Fixed bytes send the whole array, with the content type
 * parsed as a media type (null if it does not parse). Frame and processing sources stream through
 * StreamingRequestBody. Empty sources give a zero-length body, and any other kind throws
 * UnsupportedContentTypeException.
 */
fun BaseContentSource.toRequestBody(callContext: CoroutineContext): RequestBody = when (this) {
    is ByteContentSource -> {
        val byteArray = bytes
        byteArray.toRequestBody(contentType.toString().toMediaTypeOrNull(), 0, byteArray.size)
    }

    is FrameContentSource -> {
        StreamingRequestBody(
            durationMs,
            chunkProvider = { getChunk() }
        )
    }

    is ProcessingContentSource -> {
        StreamingRequestBody(
            durationMs,
            chunkProvider = { GlobalScope.writer(callContext, false) { writeTo(channel) }.channel }
        )
    }

    is EmptyContentSource -> {
        ByteArray(0).toRequestBody(null, 0, 0)
    }

    else -> throw UnsupportedContentTypeException(this)
}
