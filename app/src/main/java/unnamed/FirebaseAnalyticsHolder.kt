package unnamed

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The app's FirebaseAnalytics for callers with no Context at hand (ConsentUpdater), got as the app
 * gets it elsewhere, `FirebaseAnalytics.getInstance` for the app's context.
 */
object FirebaseAnalyticsHolder : KoinComponent {
    fun getAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(get<Context>())
}
