/*
 * Watches sensor events for a shake, and when both the app's shaking setting and the setup setting
 * are enabled, queues loadSSOConfig for the callback's app id on an executor. Events are ignored
 * until a listener is set. While SensorState.isActive is true, further shakes queue no load.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ShakeSensorListener : SensorEventListener {

    private var listener: ShakeListener? = null

    fun setListener(listener: ShakeCallback?) {
        this.listener = listener
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        listener?.let {
            // Dividing by standard gravity gives g units: a reading of (0, 0, 9.81) gives
            // magnitude 1.0, below 2.3, while (20, 10, 9.81) gives about 2.49 and counts as a
            // shake.
            val x = (sensorEvent.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val y = (sensorEvent.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val z = (sensorEvent.values[2] / SensorManager.GRAVITY_EARTH).toDouble()

            val acceleration =
                kotlin.math.sqrt((x * x) + (y * y) + (z * z))
            if (acceleration > SHAKE_THRESHOLD) {
                val callback = it as ShakeCallback
                val appId = callback.appId
                val shakingEnabled = callback.appSettings?.h == true
                UserSettingsStore.ensureLoaded()
                val setupEnabled = UserSettingsStore.setupSetting.isEnabled()
                if (shakingEnabled && setupEnabled) {
                    // The flag is set before the task is queued, so shakes that arrive while it
                    // runs do not queue a second load.
                    if (!SensorState.isActive) {
                        SensorState.isActive = true
                        FacebookCore.getExecutor().execute { loadSSOConfig(appId) }
                    }
                }
            }
        }
    }

    interface ShakeListener

    internal companion object {
        // Threshold in multiples of standard gravity.
        private const val SHAKE_THRESHOLD = 2.3
    }
}
