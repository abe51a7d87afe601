package unnamed

// Copies the channel into the data source, reporting progress after each chunk
suspend fun ScopedDataProvider.observeChannel(
    expectedSize: Long?,
    channel: StreamSession,
    updateCallback: suspend (Long, Long) -> Unit,
) {
    val pool = BufferPool2.byteArrayPool
    // The buffer goes back to the pool in finally, even when a write or callback throws.
    val instance = pool.borrow()
    try {
        val buffer = instance as ByteArray
        // -1 tells the progress callback that the total size is unknown.
        val contentSize = expectedSize ?: -1L
        var totalBytesRead = 0L

        while (!channel.isClosed) {
            val bytesReadInChunk = channel.writeBuffer(buffer, 0, buffer.size)
            dataSource.writeFully(buffer, bytesReadInChunk)
            totalBytesRead += bytesReadInChunk
            updateCallback(totalBytesRead, contentSize)
        }

        val error = channel.lastError
        // The data source closes with the channel's last error, or with null on success.
        dataSource.close(error)
        // An empty transfer still gets one progress update
        if (error == null && totalBytesRead == 0L) {
            updateCallback(totalBytesRead, contentSize)
        }
    } finally {
        pool.recycle(instance)
    }
}
