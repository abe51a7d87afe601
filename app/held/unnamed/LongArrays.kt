/*
 * Holds one shared empty LongArray; initialization also constructs and discards a
 * GrowableLongList(0).
 */
package unnamed

object LongArrays {
    val EMPTY_LONG_ARRAY: LongArray

    init {
        GrowableLongList(0)
        EMPTY_LONG_ARRAY = LongArray(0)
    }
}
