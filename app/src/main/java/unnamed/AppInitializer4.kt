/*
 * Contract for app setup that may throw IOException and reports readiness as a StateFlow.
 */
package unnamed

import android.app.Application
import java.io.IOException
import kotlinx.coroutines.flow.StateFlow

interface AppInitializer4 {
  public fun isInitialized(): StateFlow<Boolean>

  @Throws(IOException::class)
  public fun initialize(context: Application)
}
