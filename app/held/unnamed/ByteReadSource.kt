/*
 * Interface for a byte source backed by a SegmentBuffer that is also a NIO ReadableByteChannel. It
 * declares reads of fixed-width integers in plain and Le forms, text, decimal and hex numbers,
 * byte strings and arrays. It also declares buffering checks, searching, range matching, option
 * selection, skipping, peeking and an InputStream view, and implementations supply all of the
 * behaviour.
 */
package unnamed

import java.io.EOFException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface ByteReadSource : Source, ReadableByteChannel {
    val buffer: SegmentBuffer

    fun request(byteCount: Long): Boolean

    fun require(byteCount: Long)

    fun exhausted(): Boolean

    @Throws(EOFException::class)
    fun readLong(): Long

    fun readByteString(byteCount: Long): ByteSequence

    fun readUtf8(byteCount: Long): String

    fun readShortLe(): Short

    fun readShort(): Short

    @Throws(EOFException::class)
    fun readFully(sink: ByteArray)

    fun rangeEquals(offset: Long, bytes: ByteSequence): Boolean

    fun readByte(): Byte

    fun readUtf8LineStrict(): String

    fun select(options: Options): Int

    @Throws(EOFException::class)
    fun readHexLong(): Long

    fun readByteArray(): ByteArray

    fun peekBufferSegment(): ByteSequence

    fun readIntLe(): Int

    @Throws(EOFException::class)
    fun readLongLe(): Long

    fun readInt(): Int

    @Throws(EOFException::class)
    fun readDecimalLong(): Long

    fun readString(charset: Charset): String

    fun readAll(sink: BufferSink): Long

    fun indexOfByteString(bytes: ByteSequence): Long

    fun skip(byteCount: Long)

    fun inputStream(): InputStream

    @Throws(EOFException::class)
    fun readFullyInto(sink: SegmentBuffer, byteCount: Long)

    fun peek(): PeekedSource
}
