/*
 * Constraint controller with id 7, applied only to work specs that require a metered network.
 */
package unnamed

private val TAG = LoggerFactory.tagWithPrefix("NetworkMeteredCtrlr")

class NetworkMeteredConstraintController(tracker: ConstraintTracker) :
    ConstraintController<IterableWorkSpecTracker>(tracker) {
    override val constraintId: Int = 7

    override fun isSupported(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.METERED

    // The check fails only when the value is connected and metered; disconnected always passes.
    override fun matches(value: IterableWorkSpecTracker): Boolean =
        if (value.isConnected) !value.isMetered else true
}
