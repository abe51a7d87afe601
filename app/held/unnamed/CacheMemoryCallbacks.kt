/*
 * Keeps a memory cache in step with the device configuration and memory pressure. On a
 * configuration change it drops entries affected by the changed fields, then stores the new
 * configuration. Any trim or low-memory signal empties the whole cache.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class CacheMemoryCallbacks(
    val configuration: Configuration,
    val cache: MemoryCache,
) : ComponentCallbacks2 {

    override fun onConfigurationChanged(newConfig: Configuration) {
        val diff = configuration.updateFrom(newConfig)

        val iterator = cache.entries.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next().value.get()
            // Entries whose held value is gone (get() returned null) are pruned too, whatever
            // their flags.
            if (entry == null || Configuration.needNewResources(diff, entry.configFlags)) {
                iterator.remove()
            }
        }

        configuration.setTo(newConfig)
    }

    override fun onTrimMemory(level: Int) {
        cache.entries.clear()
    }

    override fun onLowMemory() {
        cache.entries.clear()
    }
}
