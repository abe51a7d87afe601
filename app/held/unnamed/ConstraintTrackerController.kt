/*
 * Links a battery-not-low tracker to work scheduling: it applies only to work requiring
 * battery-not-low, and matches when the tracked value is false.
 */
package unnamed

internal class ConstraintTrackerController(tracker: BatteryNotLowTracker):
    ConstraintController<Boolean>(tracker) {
    override val id: Int = 5

    override fun isSupported(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.isBatteryNotLow
    }

    override fun matches(value: Boolean): Boolean {
        return !value
    }
}
