/*
 * Describes a stream session with retry state and suspend calls to read, write, seek and await a
 * result.
 */
package unnamed

interface StreamSession {
    val attemptCount: Int
    val isClosed: Boolean
    val lastError: Throwable?

    suspend fun awaitResult(): Any?
    suspend fun fetchRequest(buffer: ReadBuffer): Any?
    suspend fun seekTo(position: Long): BytePacket
    suspend fun writeBuffer(buffer: ByteArray, offset: Int, length: Int): Any?
    fun shouldRetry(error: Throwable?): Boolean

    companion object {
        /**
         * Created lazily on first access, then passed to StreamSessionActions.close before it is
         * returned, so every caller shares that one instance.
         */
        val default: StreamSession by lazy {
            val session = StreamSessionFactory.create()
            StreamSessionActions.close(session)
            session
        }
    }
}
