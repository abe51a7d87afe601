/*
 * Forwards the packed value of each received Offset to the PlaybackCallback's onProgress; the
 * EventItem argument is ignored.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class ClockTickConsumer(
  private val processor: PlaybackCallback,
) : Function2<EventItem, Offset, Unit> {
  override fun invoke(
    item: EventItem,
    offset: Offset,
  ) {
    val packedValue = offset.packedValue
    processor.onProgress(packedValue)
  }
}
