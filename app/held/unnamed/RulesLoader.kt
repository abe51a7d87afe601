/*
 * A Runnable that reloads the feature flag registry from fetched app settings, then marks
 * analytics as initialized.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class RulesLoader : Runnable {
    override fun run() {
        val context = AppContextProvider.getContext()
        val subdomainsJSON = com.facebook.internal.a.a.a(context)
        // The fetch and reload run only when the first lookup is null or its e flag is false.
        // Otherwise run does nothing.
        if (subdomainsJSON == null || !subdomainsJSON.e) {
            val fetchAppSettings = com.facebook.internal.w.f(AppContextProvider.getAppId(), false)
            val rules = fetchAppSettings?.k
            if (rules != null) {
                try {
                    // The registry is cleared before parsing, so the old entries are already gone
                    // if parsing throws.
                    FeatureFlag.registry.clear()
                    FeatureFlag.FeatureFlagParser.populateRegistry(JSONObject(rules))
                } catch (e: JSONException) {
                    // Malformed rules are ignored.
                }
            }
            // This is set even when no rules arrived or they failed to parse.
            AnalyticsInitializer.initialized = true
        }
    }
}
