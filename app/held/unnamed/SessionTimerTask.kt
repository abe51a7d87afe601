/*
 * Updates the shared SessionTracker session for an activity event at startTime. With no session,
 * it starts one and logs the start. If the gap since lastSeen exceeds the timeout, it logs an end
 * and a new start; a gap over one second only pauses the session. Each run then stamps lastSeen
 * and resumes.
 */
package unnamed

import android.content.Context

class SessionTimerTask(
    val startTime: Long,
    val appContext: Context,
    val activityName: String
) : Runnable {
    override fun run() {
        val now = startTime
        val activity = activityName
        val context = appContext

        val existingSession = SessionTracker.currentSession
        val lastSeen = existingSession?.lastSeen

        when {
            SessionTracker.currentSession == null -> {
                SessionTracker.currentSession = SessionRecord(now, null)
                SessionLogger.logStart(activity, SessionTracker.sessionKey, context)
            }
            lastSeen != null -> {
                val gap = now - lastSeen

                // The timeout is in seconds, so times are in milliseconds: with 300 s, a 400000 ms
                // gap starts a new session.
                if (gap > SessionTracker.sessionTimeoutSeconds() * 1000) {
                    SessionLogger.logEnd(activity, SessionTracker.currentSession, SessionTracker.sessionKey)
                    SessionLogger.logStart(activity, SessionTracker.sessionKey, context)
                    SessionTracker.currentSession = SessionRecord(now, null)
                } else if (gap > 1000L) {
                    SessionTracker.currentSession?.pause()
                }
            }
        }

        SessionTracker.currentSession?.lastSeen = now
        SessionTracker.currentSession?.resume()
    }
}
