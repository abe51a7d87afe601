/*
 * Keep-annotated interface joining StreamSession and BufferWriter with a Job handler.
 */
package unnamed

import kotlinx.coroutines.Job
import androidx.annotation.Keep

@Keep
interface SessionListener :
    StreamSession,
    BufferWriter {
    @Keep
    fun handleEvent(job: Job)
}
