/*
 * When invoked, launches one coroutine in the request's scope that runs ResponseRequestBlock with
 * a handler built from onSuccess and the fallback.
 */
package unnamed

import kotlinx.coroutines.launch
import landaZo.core.data.remote.model.responses.LandaZoResponse

class ResponseFetcher(
    val request: LandaZoSdk2,
    val onSuccess: (LandaZoResponse<Any>) -> Unit,
    val fallback: () -> Any?,
) : () -> Unit {
    override fun invoke() {
        val scope = request.coroutineScope
        val result = ResponseResultHandler(fallback, onSuccess)
        scope.launch(block = ResponseRequestBlock(null, result, scope))
    }
}
