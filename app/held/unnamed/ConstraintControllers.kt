/*
 * Builds a fixed list of seven constraint controllers from the given trackers, four of which share
 * the network state tracker. It then checks a work spec against every controller that supports it.
 */
package unnamed

class ConstraintControllers(
    trackers: ConstraintTrackers,
) {
    val controllers: List<ConstraintController<*>> =
        listOf(
            BatteryChargingConstraint(trackers.batteryChargingTracker),
            BatteryNotLowConstraint(trackers.batteryNotLowTracker),
            StorageNotLowConstraint(trackers.storageNotLowTracker),
            NetworkConnectedConstraint(trackers.networkStateTracker),
            NetworkUnmeteredConstraint(trackers.networkStateTracker),
            NetworkNotRoamingConstraint(trackers.networkStateTracker),
            NetworkMeteredConstraintController(trackers.networkStateTracker),
        )

    /**
     * Returns true only when no controller both supports the spec and matches its tracker's
     * current value. For example, one matching network controller makes the result false.
     */
    fun meetsConstraints(workSpec: WorkSpec): Boolean {
        val matchingControllers =
            controllers.filter { controller ->
                controller.isSupported(workSpec) && controller.matches(controller.tracker.value)
            }
        if (matchingControllers.isNotEmpty()) {
            LoggerFactory.get()
            WorkConstraintsTrackerKt.TAG
            matchingControllers.joinToString { it::class.java.simpleName }
        }
        return matchingControllers.isEmpty()
    }
}
