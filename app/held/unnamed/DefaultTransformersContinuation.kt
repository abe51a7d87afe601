/*
 * Acts as a pipeline step for an InputStream response. When the expected type is InputStream and
 * the response is a StreamSession, it wraps the response in a ResponseStream tied to the call's
 * Job and proceeds with a new container.
 */
package unnamed

import java.io.InputStream

internal class DefaultTransformersContinuation {

    internal suspend fun transform(scope: Pipeline<ResponseContainer, HttpClientCall>, payload: Any) {
        payload as ResponseContainer
        val from = payload.expectedType
        val response = payload.response

        // Any other kind of response returns without calling proceedWith.
        if (response !is StreamSession) return

        val javaObjectType = from.kType
        if (javaObjectType == InputStream::class) {
            val source: ChannelInputStream = ModelProviders.newTracker(response, scope.context.coroutineContext[Job])
            val responseStream = ResponseStream(source, scope)
            val responseContainer = ResponseContainer(from, responseStream)
            scope.proceedWith(responseContainer)
        }
    }
}
