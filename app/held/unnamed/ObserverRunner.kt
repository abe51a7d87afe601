/*
 * Runs the response handler and ignores any error it throws, then discards whatever body content
 * the handler left unread.
 */
package unnamed

class ObserverRunner(
  private val responseHandler: suspend (HttpResponse) -> Unit,
  private val response: HttpResponse,
) {
  suspend operator fun invoke() {
    try {
      responseHandler(response)
    } catch (cause: Throwable) {
      // ignore
    }

    val channel = response.content
    if (!channel.isClosed()) {
      // Drain whatever the handler left unread.
      channel.discard()
    }
  }
}
