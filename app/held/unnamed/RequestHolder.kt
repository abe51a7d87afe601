/*
 * Wraps an operation request for search parameters as a RequestEvent.
 */
package unnamed

class RequestHolder<D : SearchRequest.SearchRequestParams> (
    val request: OperationRequest<D>
) : RequestEvent
