/*
 * Int-keyed map over android.util.SparseArray that supports index syntax. get yields null for
 * absent keys, and set overwrites any existing value.
 */
package unnamed

import android.util.SparseArray

class IntKeyedMap<E>(initialCapacity: Int) {
    val array: SparseArray<E> = SparseArray(10)

    operator fun get(key: Int): E? {
        return array.get(key)
    }

    operator fun set(key: Int, value: E) {
        array.put(key, value)
    }
}
