/*
 * Groups static helpers for null checks, integer system properties, and moving bytes and text
 * between chunked packets, arrays and outputs, while the instance method returns zzpn.zzd().
 * toByteArray walks a packet's chunks through ChunkCursor and copies each into one array with
 * ChunkReader. writeText encodes UTF-8 directly into writable chunks from ChunkCursor and hands
 * other charsets to CharsetCodec; writeUtf8 is writeText over a whole string. A packet that runs
 * short raises an EOFException through throwPrematureEnd.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzpn
import java.io.EOFException
import java.nio.charset.Charset
import kotlin.math.min
import kotlin.text.Charsets
import kotlin.text.toIntOrNull

@GeneratedCode
class ByteIoUtils : ValueProvider2 {

    override fun createMeasurementValue(): Any? {
        return zzpn.zzd()
    }

    companion object {

        @JvmStatic
        fun requireSet(
            instance: Class<*>,
            value: Any?
        ) {
            // The exception message is the class's canonical name followed by "must be set"; a
            // non-null value passes silently.
            if (value == null) throw IllegalStateException("${instance.canonicalName} must be set")
        }

        @JvmStatic
        fun checkNotNullValue(value: Any?, message: String) {
            if (value == null) throw NullPointerException(message)
        }

        @JvmStatic
        fun checkNotNullReference(value: Any?, message: String) {
            // Same check as checkNotNullValue: a null value raises NullPointerException with the
            // given message.
            if (value == null) throw NullPointerException(message)
        }

        @JvmStatic
        fun requireProvided(value: Any?) {
            if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun isSameInt(value: Int, other: Int): Boolean {
            return value == other
        }

        // Reads an integer system property below "io.ktor.utils.io.", falling back to the default.
        @JvmStatic
        fun getIntProperty(
            defaultValue: Int,
            name: String
        ): Int {
            return try {
                System.getProperty("io.ktor.utils.io.$name")
            } catch (cause: SecurityException) {
                // A SecurityException counts as an absent property, and a missing or non-integer
                // value such as "12a" also yields defaultValue.
                null
            }?.toIntOrNull() ?: defaultValue
        }

        @JvmStatic
        fun Int.throwPrematureEnd(): Nothing {
            throw EOFException("Premature end of stream: expected $this bytes")
        }

        @JvmStatic
        fun toByteArray(packet: BytePacket): ByteArray {
            val size = packet.remainingSize()
            // A ByteArray is indexed by Int, so sizes beyond Int.MAX_VALUE are refused before
            // anything is allocated.
            if (size > Int.MAX_VALUE) {
                throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
            }

            var remaining = size.toInt()
            val bytes: ByteArray
            if (remaining != 0) {
                bytes = ByteArray(remaining)
                // The current chunk is released unless moving to the next one failed or ran out.
                var release = true
                // If firstChunk returns null, no bytes are copied, remaining stays positive and
                // the premature-end check below throws.
                val head = ChunkCursor.firstChunk(packet, 1)
                if (head != null) {
                    var current = head
                    var offset = 0
                    try {
                        while (true) {
                            // Takes what this chunk still holds, capped by what is still needed;
                            // with remaining 10 and a 6-byte chunk it copies 6 and leaves 4.
                            val count = min(remaining, current.writePosition - current.readPosition)
                            ChunkReader.readFully(current, bytes, offset, count)
                            remaining -= count
                            offset += count
                            if (remaining <= 0) break

                            release = false
                            current = ChunkCursor.nextChunk(packet, current) ?: break
                            release = true
                        }
                    } finally {
                        if (release) {
                            ChunkCursor.releaseChunk(packet, current)
                        }
                    }
                }

                if (remaining > 0) {
                    // remaining is the count of missing bytes, so a packet reporting 10 bytes
                    // whose chunks yield only 6 throws "expected 4 bytes".
                    remaining.throwPrematureEnd()
                }
            } else {
                // An empty packet returns the shared EMPTY_BYTES array without touching any chunk.
                bytes = ChunkCursor.EMPTY_BYTES
            }
            return bytes
        }

        @JvmStatic
        fun decodeString(
            input: ByteInput,
            charset: Charset
        ): String {
            val decoder = charset.newDecoder()
            return CharsetCodec.decode(decoder, input, Int.MAX_VALUE)
        }

        @JvmStatic
        fun overflowName(overflow: Int): String {
            // Codes 1 to 3 have names; every other value, including 0, gives "Invalid".
            return when (overflow) {
                1 -> "Clip"
                2 -> "Ellipsis"
                3 -> "Visible"
                else -> "Invalid"
            }
        }

        @JvmStatic
        fun writeText(
            output: ByteOutput,
            text: CharSequence,
            start: Int,
            end: Int,
            charset: Charset
        ) {
            // Only UTF-8 takes the direct chunk path; any other charset falls through to
            // CharsetCodec with a new encoder.
            if (charset == Charsets.UTF_8) {
                var index = start
                // The first request passes 1 and no previous chunk; later requests pass the state
                // computed below and the chunk just filled.
                var current = ChunkCursor.writableChunk(output, 1, null)
                var state = 0

                try {
                    while (true) {
                        val result = Utf8Encoder.encode(
                            current.memory,
                            text,
                            index,
                            end,
                            current.writePosition,
                            current.limit
                        )
                        // One result carries both counts; each is unpacked through EncodeResult
                        // and masked to its low 16 bits before use.
                        val read = EncodeResult.readCount(result).toInt() and 0xffff
                        val written = EncodeResult.writtenCount(result).toInt() and 0xffff
                        index += read
                        current.commitWritten(written)
                        // Asks for a larger chunk when nothing fit into the current one.
                        state = if (read == 0 && index < end) 8 else if (index < end) 1 else 0

                        // State 0 means index reached end; otherwise 1 follows partial progress
                        // and 8 a pass that consumed nothing, and writableChunk receives that
                        // value.
                        if (state == 0) break

                        current = ChunkCursor.writableChunk(output, state, current)
                    }

                    // Returning here keeps the UTF-8 path away from the generic encoder below, and
                    // the finally block still completes the write, on an exception too.
                    return
                } finally {
                    output.completeWrite()
                }
            }

            val encoder = charset.newEncoder()
            CharsetCodec.encode(encoder, output, text, start, end)
        }

        @JvmStatic
        fun writeUtf8(
            builder: ByteBuilder,
            text: String
        ) {
            // Encodes the whole string, from 0 to its length, through the UTF-8 chunk path of
            // writeText.
            writeText(builder, text, 0, text.length, Charsets.UTF_8)
        }
    }
}
