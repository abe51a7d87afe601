package unnamed

import kotlinx.coroutines.Job

@Keep
interface SessionListener :
    StreamSession,
    BufferWriter {
    /**
     * Implementers also act as a StreamSession and a BufferWriter.
     */
    @Keep
    fun handleEvent(job: Job)
}
