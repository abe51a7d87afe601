/*
 * Starts a user status lookup through the SDK singleton, wrapping the job and continuation into
 * one callback that both the task and runIfInitialized receive.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Requests the user status and hands the result to [resultCallback].
 */
class UserStatusRequest(
        val job: UserStatusHandler,
        val resultCallback: Continuation<Boolean>
) : () -> Unit {

    override fun invoke() {
        val userStatusCallback = UserStatusCallback(job, resultCallback)
        val sdk = LandaZoSdk.getInstance()
        val onUserStatusReceived = UserStatusCallbackFunction(userStatusCallback)
        sdk.runIfInitialized(GetUserStatusTask(sdk, onUserStatusReceived), onUserStatusReceived)
    }
}
