/*
 * A DataStore corruption handler whose replacement data is whatever produceNewData builds from the
 * exception.
 */
package unnamed

import androidx.datastore.core.CorruptionException

class CorruptionHandler<T> (private val produceNewData: (CorruptionException) -> T):CorruptionHandler2<T> {
    override fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
