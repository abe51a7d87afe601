/*
 * Base for handlers owning an EventTracker built from the enabled flag and turbulence; subclasses
 * supply onStart and onStop.
 */
package unnamed

import androidx.annotation.Keep
@Keep
internal abstract class AbstractEventHandler(
	val enabled: Boolean,
	turbulence: MutableStateFlag,
) : ActionHandler4 {
	public val tracker = EventTracker(
		enabled,
		TrackerCallback(turbulence),
	)

	abstract fun onStart(outcome: TimeoutOutcome)
	abstract fun onStop(outcome: TimeoutOutcome)
}
