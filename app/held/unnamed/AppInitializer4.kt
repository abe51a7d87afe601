package unnamed

import android.app.Application
import java.io.IOException

interface AppInitializer4 {
  public fun isInitialized(): StateFlow

  /**
   * Callers must handle an IOException thrown during initialization.
   */
  @Throws(IOException::class)
  public fun initialize(context: Application)
}
