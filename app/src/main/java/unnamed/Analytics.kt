/*
 * Sends named events, with optional parameters, to Firebase Analytics.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs events to Firebase Analytics. */
class Analytics(private val context: Context) {
    fun logEvent(name: String, params: Bundle? = null) {
        // Looks up the Firebase instance on every call.
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
