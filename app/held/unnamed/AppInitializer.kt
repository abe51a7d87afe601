/*
 * Runs the SDK initializer at application startup unless the gate says to skip it.
 */
package unnamed

import android.app.Application

public class AppInitializer(
  public val gate: InitGate,
  public val initializer: SdkInitializer,
) : AppStartupTask {
  override fun initialize(application: Application) {
    if (gate.shouldSkip()) return
    initializer.initialize()
  }
}
