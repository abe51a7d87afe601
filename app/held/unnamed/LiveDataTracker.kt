package unnamed

import androidx.lifecycle.o
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Equal but distinct instances both stay in trackedSet, because equals is never consulted.
 */
class LiveDataTracker(val roomDatabase: RoomDatabaseRef) {

    // Identity-based set, so entries are compared by reference
    val trackedSet: Set<o<*>> = Collections.newSetFromMap(IdentityHashMap())
}
