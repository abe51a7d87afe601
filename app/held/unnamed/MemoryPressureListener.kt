/*
 * Clears the wrapped cache on every component callback alike, whether a configuration change, low
 * memory or any trim level, ignoring both the configuration and the level.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class MemoryPressureListener(
    private val handler: ClearableCache,
) : ComponentCallbacks2 {
    override fun onConfigurationChanged(config: Configuration) = handler.clear()
    override fun onLowMemory() = handler.clear()
    override fun onTrimMemory(level: Int) = handler.clear()
}
