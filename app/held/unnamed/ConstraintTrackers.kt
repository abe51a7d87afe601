/*
 * Creates one tracker of each kind at construction and exposes them as read-only properties, so
 * everyone using an instance shares the same four trackers, all driven by the one task executor.
 */
package unnamed

import android.content.Context

class ConstraintTrackers(context: Context, taskExecutor: TaskExecutor) {

    val batteryChargingTracker: ConstraintTracker<Boolean>
    val batteryNotLowTracker: BatteryNotLowTracker
    val networkStateTracker: ConstraintTracker<NetworkState>
    val storageNotLowTracker: ConstraintTracker<Boolean>

    init {
        // Each tracker gets the application context rather than the given one, so none of them
        // keeps a shorter-lived context such as an activity alive.
        val batteryCharging = BatteryChargingTracker(
            context = context.applicationContext,
            taskExecutor = taskExecutor
        )
        val batteryNotLow = BatteryNotLowTracker(
            context = context.applicationContext,
            taskExecutor = taskExecutor
        )
        val networkState = NetworkStateTracker(
            context = context.applicationContext,
            taskExecutor = taskExecutor
        )
        val storageNotLow = StorageStateReceiver(
            context = context.applicationContext,
            taskExecutor = taskExecutor
        )
        batteryChargingTracker = batteryCharging
        batteryNotLowTracker = batteryNotLow
        networkStateTracker = networkState
        storageNotLowTracker = storageNotLow
    }
}
