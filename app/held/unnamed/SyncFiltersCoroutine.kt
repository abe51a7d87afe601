/*
 * Runs one bloom filter sync and reports the outcome through shared LRAtsManagerHelper state:
 * bloomFilterSyncStatus, dealIdStatus, pendingCallbacks and dispatched events. The outer invoke
 * wraps the inner one in withContext and turns cancellation or any exception into a drained
 * callback list. The inner one refreshes filters, checks connectivity, asks the repository for a
 * deal ID status and branches on it. A run that reaches the end hands the final status to
 * flushPendingCallbacks.
 */
package unnamed

import com.liveramp.ats.model.BloomFilterSyncStatus
import com.liveramp.ats.model.DealIDStatus
import com.liveramp.ats.model.LREvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import androidx.annotation.Keep

internal class SyncFiltersCoroutine(private val callback: (() -> Unit)?) {

    suspend operator fun invoke(scope : CoroutineScope) {
        try {
            // The inner invoke receives the scope created by withContext, so its log calls use
            // that scope, not the caller's.
            withContext(ConfigDefaults.defaultSpacing) {

                SyncFiltersInnerCoroutine(callback).invoke(this)
            }
        } catch (e: CancellationException) {
            scope.logFine("Bloom filter sync has been canceled.")
            val message = "Error occurred while trying to sync bloom filters: ${e.message}"
            // Copying before clearing empties the shared list before any callback runs, so each
            // pending callback is invoked once.
            val callbacks = LRAtsManagerHelper.pendingCallbacks.toList()
            LRAtsManagerHelper.pendingCallbacks.clear()
            callbacks.forEach { callback -> callback?.invoke() }
        } catch (e: Exception) {
            LRAtsManagerHelper.bloomFilterSyncStatus = BloomFilterSyncStatus.ERROR
            val message = "Error occurred while trying to sync bloom filters: ${e.message}"
            val callbacks = LRAtsManagerHelper.pendingCallbacks.toList()
            LRAtsManagerHelper.pendingCallbacks.clear()
            callbacks.forEach { callback -> callback?.invoke() }
            LRAtsManagerHelper.dispatchEvent(LREvent.SYNC_ERROR)
        }
    }

    private class SyncFiltersInnerCoroutine(private val callback: (() -> Unit)?) {

        suspend operator fun invoke(scope : CoroutineScope) {
            scope.logFine("Sync of the bloom filters started...")

            // Filters are refreshed before the connectivity check, so this call happens even when
            // the device turns out to be offline.
            LRAtsManagerHelper.bloomFilterRepository?.refreshBloomFilters()

            if (callback != null) {
                LRAtsManagerHelper.bloomFilterRepository?.getDealIds()
            }

            val networkMonitor = LRAtsManagerHelper.networkMonitor
            // A missing network monitor counts as offline.
            if (networkMonitor == null || !networkMonitor.isOnline()) {
                LRAtsManagerHelper.bloomFilterSyncStatus = BloomFilterSyncStatus.ERROR
                scope.logSevere("Unable to sync bloom filters. No internet connection.")
                val message = "Unable to sync bloom filters. No internet connection."
                val callbacks = LRAtsManagerHelper.pendingCallbacks.toList()
                LRAtsManagerHelper.pendingCallbacks.clear()
                callbacks.forEach { callback -> callback?.invoke() }
                LRAtsManagerHelper.dispatchEvent(LREvent.SYNC_ERROR)
                return
            }

            // isOnline is queried again here. With no repository, dealIdStatus is null and the
            // else branch runs: refresh is skipped and syncBloomFilters still decides the stored
            // status.
            val dealIdStatus = LRAtsManagerHelper.bloomFilterRepository?.getDealIdStatus(offline = !networkMonitor.isOnline())

            when (dealIdStatus) {
                DealIDStatus.OFFLINE -> {
                    LRAtsManagerHelper.bloomFilterSyncStatus = BloomFilterSyncStatus.ERROR
                    scope.logSevere("Failed to sync bloom filters. No internet connection.")
                    val message = "Failed to sync bloom filters. No internet connection."
                    val callbacks = LRAtsManagerHelper.pendingCallbacks.toList()
                    LRAtsManagerHelper.pendingCallbacks.clear()
                    callbacks.forEach { callback -> callback?.invoke() }
                    LRAtsManagerHelper.dispatchEvent(LREvent.SYNC_ERROR)
                    return
                }
                // ERROR fails the sync only when a status was already stored; with none stored, it
                // does a fresh refresh and sync like the else branch.
                DealIDStatus.ERROR -> {
                    // A previously stored status makes this a failed sync
                    if (LRAtsManagerHelper.dealIdStatus != null) {
                         LRAtsManagerHelper.bloomFilterSyncStatus = BloomFilterSyncStatus.ERROR
                         scope.logSevere("Failed to sync bloom filters.")
                         val message = "Failed to sync bloom filters."
                         val callbacks = LRAtsManagerHelper.pendingCallbacks.toList()
                         LRAtsManagerHelper.pendingCallbacks.clear()
                         callbacks.forEach { callback -> callback?.invoke() }
                         LRAtsManagerHelper.dispatchEvent(LREvent.SYNC_ERROR)
                         return
                    }
                    LRAtsManagerHelper.bloomFilterRepository?.refresh()
                    LRAtsManagerHelper.dealIdStatus = LRAtsManagerHelper.syncBloomFilters()
                }
                // FULL skips refresh and sync; its status is stored after the when.
                DealIDStatus.FULL -> {
                    LRAtsManagerHelper.bloomFilterSyncStatus = BloomFilterSyncStatus.FULL
                    LRAtsManagerHelper.dispatchEvent(LREvent.SYNC_FULL)
                }
                else -> {
                    LRAtsManagerHelper.bloomFilterRepository?.refresh()
                    LRAtsManagerHelper.dealIdStatus = LRAtsManagerHelper.syncBloomFilters()
                }
            }

            // Keep the status returned by the repository when no fresh sync ran
            if (dealIdStatus == DealIDStatus.FULL) {
                LRAtsManagerHelper.dealIdStatus = dealIdStatus
            }
            scope.logInfo("Bloom filter sync status: ${LRAtsManagerHelper.bloomFilterSyncStatus}")
            // Outside the FULL and early-return paths, this method never sets
            // bloomFilterSyncStatus, so the log and flush use whatever value it holds after
            // syncBloomFilters.
            LRAtsManagerHelper.flushPendingCallbacks(LRAtsManagerHelper.bloomFilterSyncStatus, null)
        }
    }


}
