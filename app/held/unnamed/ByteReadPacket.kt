/*
 * Reads from a fixed chain of buffer chunks that is already in memory and never pulls more data
 * from a source. The init block marks the chain as finished, so fill returns null while
 * closeSource and fillInto do nothing. copy builds a second chain from each chunk's duplicate(),
 * in the same order.
 */
package unnamed

import java.nio.ByteBuffer

public class ByteReadPacket(
    head: BufferChunk,
    remaining: Long,
    pool: BufferPool<BufferChunk>
) : PacketReader(head, remaining, pool) {

    init {
        if (!noMoreChunks) noMoreChunks = true
    }

    override fun fill(): BufferChunk? = null
    override fun closeSource() {}

    override fun toString(): String = "ByteReadPacket($remaining bytes remaining)"

    public fun copy(): ByteReadPacket {
        val original = head
        val copy = original.duplicate()
        var next = original.nextChunk()
        var current = copy
        // Duplicates every chunk of the chain, linking the duplicates in the same order
        while (next != null) {
            val duplicate = next.duplicate()
            current.setNextChunk(duplicate)
            current = duplicate
            next = next.nextChunk()
        }
        // The new packet takes this packet's remaining count and pool unchanged.
        return ByteReadPacket(copy, remaining, pool)
    }

    override fun fillInto(destination: ByteBuffer) {}

    public companion object {
        /**
         * A packet of zero bytes over BufferChunk.EMPTY and its pool.
         */
        public val Empty: ByteReadPacket = ByteReadPacket(BufferChunk.EMPTY, 0L, BufferChunk.EMPTY_POOL)
    }
}
