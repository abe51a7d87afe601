package unnamed

import java.io.RandomAccessFile

/**
 * A FileHandle that allows random access to an underlying RandomAccessFile
 */
class RandomAccessDataSource(private val file: RandomAccessFile) : FileHandle() {
    @Synchronized
    override fun closeHandle() = file.close()

    /**
     * Synchronized because seek and read share one file pointer.
     */
    @Synchronized
    override fun readAt(fileOffset: Long, array: ByteArray, arrayOffset: Int, size: Int): Int {
        file.seek(fileOffset)
        var offset = 0

        // Loops because a read may return fewer bytes than asked. E.g. 10 asked with 4 left gives
        // 4; the next call gives -1.
        while (offset < size) {
            val readBytes = file.read(array, arrayOffset + offset, size - offset)
            if (readBytes != -1) {
                offset += readBytes
            } else {
                return if (offset == 0) {
                    -1 // if no bytes were read, return -1
                } else {
                    break // if some bytes have been read, return the number of bytes read
                }
            }
        }

        return offset
    }

    @Synchronized
    override fun size(): Long = file.length()
}
