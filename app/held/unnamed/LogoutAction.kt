/*
 * Zero-argument action that launches a LogoutTask on the coordinator taken from the SDK, passing
 * the caller's response callback wrapped in LogoutResultCallback.
 */
package unnamed

import kotlin.Unit
import landaZo.core.data.remote.model.responses.LandaZoResponse

class LogoutAction(
    private val scopeProvider: LandaZoSdk2,
    private val callback: (LandaZoResponse<Unit>) -> Unit
) : () -> Unit {
    override fun invoke() {
        val coordinator = scopeProvider.coordinator()
        val resultCallback = LogoutResultCallback(callback)
        LandaZoCoordinator.launchTask(coordinator, LogoutTask(null, resultCallback, coordinator))
    }
}
