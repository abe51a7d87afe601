package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

@Keep3
interface CancellableJob : Job {
    /**
     * Returns the CancellationException for this job.
     */
    fun cancellationCause(): CancellationException
}
