/*
 * Reads the whole response body into memory and keeps it with the call.
 */
package unnamed

suspend fun HttpClientCall.save(): SavedCall {
    val body = response.content.readRemaining(Long.MAX_VALUE)
    val bodyBytes = body.readBytes()

    return SavedCall(
        client,
        request,
        response,
        bodyBytes,
    )
}
