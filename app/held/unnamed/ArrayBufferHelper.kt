/*
 * Static helpers that need no instance: copying and resizing arrays, draining a byte packet,
 * splitting a long into two floats, and listing required arguments that are missing. attach and
 * destroy do nothing, so no context is kept.
 */
package unnamed

import android.content.Context
import java.util.Arrays

@Implementation
internal class ArrayBufferHelper : ContextAttachable {
    override fun attach(context: Context) = Unit

    override fun destroy() = Unit

    companion object {
        @JvmStatic
        fun <T> copyRange(start: Int, endExclusive: Int, src: Array<T?>, dst: Array<T?>): Array<T?> {
            // The new array takes its runtime type from dst, but none of dst's elements. An
            // endExclusive past src's end pads with nulls. A start greater than endExclusive
            // throws IllegalArgumentException.
            return Arrays.copyOfRange(src, start, endExclusive, dst::class.java)
        }

        @JvmStatic
        fun <T> copyResized(size: Int, array: Array<T?>, ): Array<T?> {
            // The zero-length copy keeps the component type. copyOf then fills every slot with
            // null, so size 3 gives three nulls whatever array held.
            val proxy = if (array.isNotEmpty()) Arrays.copyOf(array, 0) else array
            return Arrays.copyOf(proxy, size)
        }

        @JvmStatic
        fun drain(buffer: ByteReadPacket) {
            // Starting at Long.MAX_VALUE means the loop ends only when headOrNull returns null.
            // Each chunk's unread bytes are discarded whole: chunks holding 5 and 3 bytes take two
            // passes and advance headPosition by 8.
            var count = Long.MAX_VALUE
            while (count != 0L) {
                val mem = buffer.headOrNull() ?: break
                val remaining = mem.writePosition - mem.readPosition
                val toDrain = minOf(remaining.toLong(), count).toInt()

                mem.discard(toDrain)
                buffer.headPosition += toDrain

                // releaseHead is called only once a chunk has no unread bytes left.
                if (mem.writePosition - mem.readPosition == 0) {
                    buffer.releaseHead(mem)
                }
                count -= toDrain
            }
        }


        @JvmStatic
        fun createHolder(
            settings: Settings,
            clock: Clock,
        ): Holder = Holder(settings, clock)

        @JvmStatic
        fun getHighFloat(bits: Long): Float {
            // The upper 32 bits are read as float bits. Example: 0x3F800000_00000000 gives 1.0f
            // here and 0.0f from getLowFloat.
            return Float.fromBits((bits shr 32).toInt())
        }

        @JvmStatic
        fun getLowFloat(bits: Long): Float {
            return Float.fromBits((bits and 0x00000000ffffffffL).toInt())
        }

        @JvmStatic
        fun filterMissingArguments(
            arguments: LinkedHashMap<String, ArgumentSpec?>,
            isArgumentMissing: (String) -> Boolean
        ): ArrayList<String> {
            val requiredArguments = LinkedHashMap<String, ArgumentSpec?>()

            for (entry in arguments) {
                // A null spec fails both `== false` checks, so only non-null specs that are
                // neither nullable nor defaulted count as required.
                if (entry.value?.isNullable == false && entry.value?.hasDefaultValue == false) {
                    requiredArguments[entry.key] = entry.value
                }
            }

            val missingArguments = ArrayList<String>()

            // LinkedHashMap keeps insertion order, so missing names come back in the order the
            // arguments were given.
            for (name in requiredArguments.keys) {
                if (isArgumentMissing(name)) {
                    missingArguments.add(name)
                }
            }
            return missingArguments
        }
    }

}
