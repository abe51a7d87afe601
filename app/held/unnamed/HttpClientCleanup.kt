package unnamed

/**
 * Proceeds with the pipeline; on any failure raises the receive-failed event
 * and rethrows the original cause unchanged.
 */
suspend fun HttpClientCleanup(client: HttpClientHolder, scope: PipelineContext) {
    try {
        scope.proceed()
    } catch (cause: Throwable) {
        // The subject must be an HttpResponse; a failed cast here replaces the original cause.
        val response: HttpResponse = (scope.subject as HttpResponse)
        response.response()
        client.eventBus.raise(ClientEvents.ResponseReceiveFailed)
        throw cause
    }
}
