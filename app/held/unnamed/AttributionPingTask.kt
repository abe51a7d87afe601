/*
 * Logs a one-time install event per application id, and records the time in private shared
 * preferences so that later runs skip the event.
 */
package unnamed

import android.content.Context

internal class AttributionPingTask(private val context: Context, private val applicationId: String) : Runnable {
    override fun run() {
        val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val lastPingForOnDeviceTime =
            sharedPreferences.getLong(PING_ON_DEVICE_PREFIX + applicationId, 0)
        // A stored 0, which is the default when the key is absent, means no ping has been recorded
        // for this id yet.
        if (lastPingForOnDeviceTime == 0L) {
            InstallEventLogger.logEvent(
                InstallEventLogger.EventType.MOBILE_APP_INSTALL,
                applicationId,
                listOf(),
            )
            val editor = sharedPreferences.edit()
            editor.putLong(PING_ON_DEVICE_PREFIX + applicationId, System.currentTimeMillis())
            editor.apply()
        }
    }

    companion object {
        private const val PREFS_NAME = "com.facebook.sdk.attributionTracking"
        private const val PING_ON_DEVICE_PREFIX = "pingForOnDevice"
    }
}
