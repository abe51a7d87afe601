/*
 * Contract for turning a DataStore CorruptionException into a value of type T that callers can use
 * instead.
 */
package unnamed

import androidx.datastore.core.CorruptionException

interface CorruptionHandler2<T> {
    fun handleCorruption(corruptionException: CorruptionException): T
}
