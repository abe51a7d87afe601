/*
 * Passes the request to the interceptor at index, giving it a chain one step further so that it
 * can call the next interceptor.
 */
package unnamed

internal class InterceptorChain2(
  val index: Int,
  val interceptors: List<RequestInterceptor>,
) {
  suspend fun proceed(request: HttpRequest): ResultBundle {
    val len = interceptors.size
    // Calling proceed past the last interceptor throws IllegalStateException.
    check(index < len)

    val next = InterceptorChain2(index + 1, interceptors)
    val interceptor = interceptors[index]

    return interceptor.intercept(request, next)
  }
}
