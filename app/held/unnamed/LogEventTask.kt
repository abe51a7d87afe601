/*
 * Runnable that hands its event name and Bundle, with application context and session id, to r.
 */
package unnamed

import android.os.Bundle
import com.facebook.appevents.r

class LogEventTask(val eventName: String, val parameters: Bundle) : Runnable {
    override fun run() {
        val context = SdkContext.applicationContext()
        r(context, null).a(eventName, null, parameters, false, SessionTracker.currentSessionId())
    }
}
