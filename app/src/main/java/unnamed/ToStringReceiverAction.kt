/*
 * Wraps an HTTP response so that invoking it returns the response's toString text, produced on
 * demand.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
import kotlin.jvm.functions.Function0

class ToStringReceiverAction(
    private val `receiver$0`: HttpResponse,
) : Function0<String> {
  override fun invoke(): String {
    return this.`receiver$0`.toString();
  }
}
