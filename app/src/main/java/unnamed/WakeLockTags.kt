package unnamed

import android.os.PowerManager
import java.util.WeakHashMap

/**
 * Keeps a tag string for each wake lock in a WeakHashMap, so an entry goes away once its wake lock
 * is no longer strongly reachable.
 */
object WakeLockTags {
    val wakeLockTags: WeakHashMap<PowerManager.WakeLock, String> = WeakHashMap()
}
