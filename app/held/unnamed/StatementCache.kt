/*
 * Caches driver statements by int key and closes each statement that the cache evicts for space.
 */
package unnamed

import android.util.LruCache

class StatementCache(size: Int) : LruCache<Int, DriverStatement>(size) {
    override fun entryRemoved(
        evicted: Boolean,
        key: Int,
        oldValue: DriverStatement,
        newValue: DriverStatement?
    ) {
        // Removal through remove and replacement through put report evicted as false, so those
        // statements stay open.
        if (evicted) {
            oldValue.close()
        }
    }
}
