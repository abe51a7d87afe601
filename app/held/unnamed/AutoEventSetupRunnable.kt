/*
 * A task that runs only when auto-init is enabled and the fetched settings have h set. It asks the
 * app endpoint for auto_event_setup_enabled, using the advertiser id. It then caches the answer
 * with the given start time. isFetching is cleared at the end of each run that finishes without an
 * exception, even when no request was sent.
 */
package unnamed

import android.os.Bundle

/**
 * startTime becomes the timestamp of the cached setting, not the time the response arrives.
 */
class AutoEventSetupRunnable(private val startTime: Long) : Runnable {
    override fun run() {
        if (AutoEventSettings.autoInitSetting.isEnabled()) {
            val applicationId = SdkConfig.applicationId()
            val settings = com.facebook.internal.w.f(applicationId, false)
            if (settings != null && settings.h) {
                val attributionIdentifiers = com.facebook.internal.a.a_2.a(SdkConfig.applicationContext())
                // A null identifiers object and a null e() both give null here, and then no
                // request is sent.
                val advertiserId =
                    if (attributionIdentifiers != null && attributionIdentifiers.e() != null) {
                        attributionIdentifiers.e()
                    } else {
                        null
                    }
                if (advertiserId != null) {
                    val parameters = Bundle()
                    parameters.putString("advertiser_id", advertiserId)
                    parameters.putString("fields", "auto_event_setup_enabled")
                    val request = ApiRequest.newPathRequest(
                        null,
                        "app",
                        null
                    )
                    request.parameters = parameters
                    // The call is made synchronously, so this run waits for the response before it
                    // reads the JSON.
                    val response = request.executeAndWait()
                    val responseJson = response.jsonObject
                    // When there is no JSON body, the cached setting is left unchanged.
                    if (responseJson != null) {
                        // If the field is missing, the value falls back to false, so the setting
                        // is cached as disabled.
                        val autoEventSetupEnabled = responseJson.optBoolean(
                            "auto_event_setup_enabled",
                            false
                        )
                        val editor = AutoEventSettings.codelessSetupSetting
                        editor.value = autoEventSetupEnabled
                        editor.lastTimestamp = startTime
                        AutoEventSettings.writeSettingToCache(editor)
                    }
                }
            }
        }
        AutoEventSettings.isFetching.set(false)
    }
}
