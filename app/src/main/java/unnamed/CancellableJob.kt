/*
 * A Job that can also report the CancellationException describing its cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import androidx.annotation.Keep

@Keep
interface CancellableJob : Job {
    fun cancellationCause(): CancellationException
}
