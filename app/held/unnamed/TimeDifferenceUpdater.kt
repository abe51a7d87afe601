/*
 * Writes the difference between the clock's current time and the start time at once, then again
 * each second, while the state's scope stays active.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TimeDifferenceUpdater(private val clock: TimeSource, private val start: DateTime) {
  suspend operator fun invoke(
    p1: ObservableState
  ) {
    while (p1.isScopeActive()) {
      p1.setValue(TimeDifferenceCalculator.between(clock.currentTime(), start))
      CoroutineDelays.delayMillis(1.toDuration(DurationUnit.SECONDS))
    }
  }
}
