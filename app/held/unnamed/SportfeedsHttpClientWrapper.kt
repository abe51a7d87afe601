/*
 * Wraps a single HttpClientHolder as a data class, so equality follows that holder.
 */
package unnamed

internal data class ProductionSportfeedsHttpClient(val client: HttpClientHolder)
