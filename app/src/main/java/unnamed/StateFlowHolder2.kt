package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A use case read through its [state] flow (written in the form GetNotificationWonderPushConfig extends it;
 * the held StateFlowHolder.kt is another version, typed to an internal view state).
 */
abstract class StateFlowHolder {
    abstract val state: Flow<Any?>
}
