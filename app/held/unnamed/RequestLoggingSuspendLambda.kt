/*
 * Logs an outgoing request in the client pipeline and marks it unlogged when every filter rejects
 * it. Failures further down the pipeline are logged, then rethrown.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext

@Suppress("ReturnCount")
internal suspend fun PipelineContext<Any, HttpRequestBuilder>.logRequest(plugin: HttpLogger) {
    val call = context

    if (
        plugin.filters.isNotEmpty() && !plugin.filters.any { predicate -> predicate(call) }
    ) {
        call.attributes.put(LoggingContextKeys.DISABLE_LOGGING_KEY, Unit)
        return
    }

    // A logging failure must not break the request, so the unchanged subject is sent instead.
    val content = try {
        plugin.logRequest(context)
    } catch (cause: Throwable) {
        null
    }

    try {
        proceedWith(content ?: subject)
    } catch (cause: Throwable) {
        plugin.logFailure(context, cause)

        throw cause
    }
}
