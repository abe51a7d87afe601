/*
 * Writes outgoing content into the writer scope's channel, suspending until writeTo returns.
 */
package unnamed

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

suspend fun WriterScope.processSource(source: OutgoingContent.WriteChannelContent) {
  source.writeTo(channel)
}
