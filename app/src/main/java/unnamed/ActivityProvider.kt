package unnamed

import android.app.Activity

/** The activity a provider sign-in starts from (the auth wrapper's Google and OAuth re-authentication). */
fun interface ActivityProvider {
    fun get(): Activity
}
