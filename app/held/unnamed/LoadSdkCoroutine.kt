/*
 * Runs SDK start-up in a fixed order: it loads the configuration on the c55.c context, marks the
 * helper ready, then syncs bloom filters on the same context. A cancellation is only logged at
 * fine level. Any other exception logs a severe message, sets SdkStatus.ERROR and notifies the
 * init callbacks with false and an LrError.
 */
package unnamed

import com.liveramp.ats.model.SdkStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadSdkCoroutine {
    suspend fun run(scope: CoroutineScope) {
        val defaultMessage = "Unknown error occurred!"
        try {
            withContext(c55.c) {
                LoadSdkConfigCoroutine().run(this)
            }
            // The bloom filter step reports an error unless the status is SdkStatus.READY, so this
            // call sits between the two stages.
            AtsManagerHelper.markReady(AtsManagerHelper)
            withContext(c55.c) {
                SyncBloomFiltersCoroutine().run(this)
            }
        } catch (e: CancellationException) {
            logFine(scope, "Fetching configuration has been canceled.")
        } catch (e: IllegalArgumentException) {
            logSevere(scope, e.localizedMessage)
            AtsManagerHelper.setSdkStatus(SdkStatus.ERROR)
            // localizedMessage can be null, and the default text keeps the LrError message
            // non-null.
            AtsManagerHelper.notifyInitCallbacks(false, LrError(e.localizedMessage ?: defaultMessage))
        } catch (e: Exception) {
            logSevere(scope, e.localizedMessage)
            AtsManagerHelper.setSdkStatus(SdkStatus.ERROR)
            AtsManagerHelper.notifyInitCallbacks(false, LrError(e.localizedMessage ?: defaultMessage))
        }
    }
}
