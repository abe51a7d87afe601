/*
 * Splits a response body in two so that an observer coroutine, launched on the client, reads one
 * copy while the pipeline goes on with the other.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

class ResponseObserverInstall(
  private val plugin: ResponseObserver,
  private val config: HttpClient,
) {
  suspend fun install(scope: ReceivePipelineContext, response: HttpResponse) {
    // A filter that returns false skips observing; a null filter observes every response.
    if (plugin.responseFilter?.invoke(response.call) == false) return

    // One copy of the body goes on down the pipeline, the other to the observer.
    val (loggingContent, responseContent) = response.content.split(response)

    val upstreamResponse = response.call.wrapWithContent(responseContent).response
    val observedResponse = response.call.wrapWithContent(loggingContent).response

    // Carries any ObserverContextElement from the caller into the observer coroutine.
    val observerContext = coroutineContext[ObserverContextElement] ?: EmptyCoroutineContext
    config.launch(observerContext) {
      ObserverRunner(plugin.responseHandler, observedResponse)()
    }

    scope.proceedWith(upstreamResponse)
  }
}
