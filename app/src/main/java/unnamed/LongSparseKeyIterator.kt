/*
 * Iterates the keys of a LongSparseArray in index order, checking the size on every hasNext call.
 */
package unnamed

import android.util.LongSparseArray

internal final class LongSparseKeyIterator(public final val array: LongSparseArray<Any>) : LongIterator() {
    private var position = 0

    override fun hasNext(): Boolean {
        return this.position < this.array.size()
    }

    override fun nextLong(): Long {
        return this.array.keyAt(this.position++)
    }
}
