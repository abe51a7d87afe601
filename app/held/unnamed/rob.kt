/*
 * Starts the login UI flow on a new main-dispatcher coroutine when a login is requested. The
 * prepared and completed callbacks do nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncTriggerListener(
    private val syncJob: LoginUiFlow,
) : LoginFlowListener {
    override fun onPrepared() {}

    override fun onRequested() {
        CoroutineScope(Dispatchers.Main).launch(block = StartLoginUiFlowCoroutine(syncJob, null))
    }

    override fun onCompleted() {}
}
