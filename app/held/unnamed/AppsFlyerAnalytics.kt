/*
 * Sends screen views to the AppsFlyer SDK as "af_screen_view" events.
 */
package unnamed

import android.content.Context

import com.appsflyer.AppsFlyerLib

class AppsFlyerAnalytics(
    private val context: Context
): AnalyticsTracker {
    override fun trackEvent(
        name: String,
        params: Map<String, String>
    ) {
    }

    override fun trackScreen(
        name: String,
        params: Map<String, String>
    ) {
        // Only the screen name is forwarded, under "af_screen_name"; the params map is not passed
        // on.
        AppsFlyerLib.getInstance().logEvent(context, "af_screen_view", mapOf("af_screen_name" to name))
    }
}
