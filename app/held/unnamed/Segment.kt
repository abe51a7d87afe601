package unnamed

/**
 * A segment of a buffer.
 *
 * Each segment in a buffer is a circularly-linked list node referencing the following and
 * preceding segments in the buffer.
 *
 * The underlying byte array of a segment may be shared with other segments.
 */
class Segment {
    /** The next segment in a circularly-linked list. */
    @JvmField
    var next: Segment? = null

    /** The previous segment in a circularly-linked list. */
    @JvmField
    var prev: Segment? = null

    /** The segment's byte array.  */
    @JvmField
    val data: ByteArray

    /** The next byte of application data byte to read in this segment.  */
    @JvmField
    var pos: Int = 0

    /** The first byte of available data ready to be written to.  */
    @JvmField
    var limit: Int = 0

    /** True if other segments use the same byte array.  */
    @JvmField
    var shared: Boolean = false

    /** True if this segment owns the byte array and can append to it, extending `limit`.  */
    @JvmField
    val owner: Boolean

    constructor() {
        data = ByteArray(SIZE)
        owner = true
        shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /**
     * Removes this segment from the circularly-linked list and returns its successor, or `null`
     * if this segment was the only one in the list.
     */
    fun pop(): Segment? {
        // Read the successor before unlinking, because next is cleared below; a lone segment links
        // to itself, so this returns null.
        val result = if (next !== this) next else null

        // Both links must be set; calling pop on an unlinked segment throws a
        // NullPointerException.
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null

        return result
    }

    /**
     * Appends `segment` after this segment in the circularly-linked list.
     */
    fun push(segment: Segment) {
        segment.prev = this
        segment.next = next
        // This segment must already be linked; a single segment's next is itself, so pushing onto
        // it forms a two-node ring.
        next!!.prev = segment
        next = segment
    }

    /** Marks the byte array as shared and returns a new, non-owning segment over the same bytes. */
    fun share(): Segment {
        // Both copies become shared, so writeTo refuses to compact either array when it is a sink.
        // The copy is not an owner, so it can never be a write target.
        shared = true
        return Segment(data, pos, limit, shared = true, owner = false)
    }

    /** Moves `byteCount` bytes from this segment to the end of `sink`. */
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }

        // Example: pos 100, limit 8000 and byteCount 200 give 8200 > 8192. After the shift, limit
        // is 7900 and 8100 fits.
        if (sink.limit + byteCount > SIZE) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            // Even after moving the data to the front, the bytes would not fit.
            if (sink.limit + byteCount - sink.pos > SIZE) throw IllegalArgumentException()
            ArrayUtils.copyRange(sink.data, 0, sink.data, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        ArrayUtils.copyRange(this.data, sink.limit, sink.data, this.pos, this.pos + byteCount)

        // Advance both cursors by the same count, so the bytes leave this segment and join the
        // sink.
        sink.limit += byteCount
        this.pos += byteCount
    }

    companion object {
        const val SIZE: Int = 8192

    }
}
