/*
 * Process-wide holder for sensor objects and run flags.
 */
package unnamed

import android.hardware.SensorManager
import java.util.concurrent.atomic.AtomicBoolean

object SensorState {
  /**
   * Reading either lateinit property before it is assigned throws.
   */
  lateinit var sensorManager: SensorManager

  lateinit var ppgHolder: PpgSensor

  var sensorTag: String? = null

  @Volatile
  var active: Boolean = false

  val sensorRepository: ShakeSensorListener = ShakeSensorListener()
  val started: AtomicBoolean = AtomicBoolean(true)
  val stopped: AtomicBoolean = AtomicBoolean(false)

  /**
   * Only started is cleared, and stopped is left as it was.
   */
  fun reset() {
    started.set(false)
  }
}
