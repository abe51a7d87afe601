/*
 * Holds TypedValue entries by Int key; clear empties them while holding this object's lock.
 */
package unnamed

import android.util.TypedValue

class TypedValueCache {
  val values = IntKeyedMap<TypedValue>()

  fun clear() {
    synchronized(this) { values.clear() }
  }
}
