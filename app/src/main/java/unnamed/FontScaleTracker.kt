package unnamed

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the device font scale as a user property. */
class FontScaleTracker(private val context: Context) {
    fun trackFontScale(fontScale: String) {
        FirebaseAnalytics.getInstance(context).setUserProperty("font_scale", fontScale)
    }
}
