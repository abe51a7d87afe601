/*
 * Decides whether bloom filters need refreshing, then starts a sync job, records an error, or
 * dispatches an event. When a refresh is due and automatic sync is on, the SDK must be READY and
 * must have an API key or a pending placement. A non-empty pending-callback set means a job is
 * already running, so only a null marker is added. Without automatic sync it dispatches
 * SHOULD_SYNCHRONIZE. With no refresh due, it dispatches SYNC_FULL when a placement is pending or
 * an API key exists.
 */
package unnamed

import com.liveramp.ats.model.BloomFilterSyncStatus
import com.liveramp.ats.model.LREvent
import com.liveramp.ats.model.SdkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncBloomFiltersCoroutine {
    suspend fun run(scope: CoroutineScope) {
        val shouldRefreshBloomFilters = AtsManagerHelper.updateBloomFilterStatus(AtsManagerHelper)
        logInfo(scope, "Should refresh bloom filters: $shouldRefreshBloomFilters")
        if (shouldRefreshBloomFilters) {
            val isAutomaticSyncEnabled = AtsManagerHelper.getConfigService()?.getConfiguration()?.syncConfiguration?.isAutomaticSyncEnabled
            // A null anywhere in the configuration chain counts as disabled and leads to the
            // SHOULD_SYNCHRONIZE branch.
            if (isAutomaticSyncEnabled == true) {
                if (AtsManagerHelper.getSdkStatus() != SdkStatus.READY) {
                    AtsManagerHelper.setBloomFilterSyncStatus(BloomFilterSyncStatus.ERROR)
                    logSevere(AtsManagerHelper, "Unable to sync bloom filters. SDK is not initialized.")
                } else if (!AtsManagerHelper.hasApiKey() && !AtsManagerHelper.isPlacementPending()) {
                    AtsManagerHelper.setBloomFilterSyncStatus(BloomFilterSyncStatus.ERROR)
                    logSevere(AtsManagerHelper, "Unable to sync bloom filters. Api key is missing.")
                } else {
                    val set = AtsManagerHelper.getPendingCallbacks()
                    // A non-empty list means a sync is still running.
                    if (set.size >= 1) {
                        set.add(null)
                        logWarning(AtsManagerHelper, "Unable to sync bloom filters, because syncing is still in progress.")
                    } else {
                        set.add(null)
                        // The job runs in a new scope on the main dispatcher, and its handle is
                        // stored on the helper.
                        AtsManagerHelper.setSyncJob(CoroutineScope(Dispatchers.Main).launch(block = BloomFilterSyncJob(null, null)))
                    }
                }
            } else {
                AtsManagerHelper.dispatchEvent(LREvent.SHOULD_SYNCHRONIZE)
            }
        } else if (AtsManagerHelper.isPlacementPending() || AtsManagerHelper.hasApiKey()) {
            AtsManagerHelper.dispatchEvent(LREvent.SYNC_FULL)
        }
    }
}
