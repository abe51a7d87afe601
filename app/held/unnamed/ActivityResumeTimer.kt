/*
 * Runs once with a fixed time and activity name. It makes sure ActivityTracker holds a current
 * session and stamps that session's last event time. When no activity counts as foreground, it
 * schedules ActivityTimerTask after the session timeout. When the settings and FeatureFlags allow,
 * it reports the whole seconds since ActivityTracker.activityAppearTime under the view name, and
 * then it saves the session.
 */
package unnamed

import android.os.Bundle
import java.util.concurrent.TimeUnit

class ActivityResumeTimer(
    private val resumeTime: Long,
    private val activityName: String
) : Runnable {
    override fun run() {
        val currentTime = resumeTime
        val activityId = activityName
        if (ActivityTracker.currentSession == null) {
            ActivityTracker.currentSession = SessionInfo(currentTime, null)
        }
        val sessionInfo: SessionInfo? = ActivityTracker.currentSession
        sessionInfo?.lastEventTime = currentTime
        // Zero or fewer foreground activities starts the timeout, and pendingFuture is only
        // written while futureLock is held.
        if (ActivityTracker.foregroundActivityCount.get() <= 0) {
            val timerTask =
                ActivityTimerTask(currentTime, activityId)
            synchronized(ActivityTracker.futureLock) {
                ActivityTracker.pendingFuture = ActivityTracker.executor.schedule(
                    timerTask, ActivityTracker.sessionTimeoutSeconds(),
                    TimeUnit.SECONDS
                )
            }
        }
        val lastResumeTime: Long = ActivityTracker.activityAppearTime
        var sessionLength: Long = 0
        if (lastResumeTime > 0L) {
            // Integer division turns milliseconds into seconds: 15000 against 12500 gives 2. An
            // appear time of 0 or less keeps the length at 0, which blocks the event below.
            sessionLength = (currentTime - lastResumeTime) / 1000
        }
        val context = ApplicationContextHolder.applicationContext()
        val settings = com.facebook.internal.w.f(
            ApplicationContextHolder.applicationId(),
            false
        )
        if (settings != null && settings.e && sessionLength > 0) {
            val logger = com.facebook.appevents.r(context, null)
            val eventParams = Bundle(1)
            eventParams.putCharSequence("fb_aa_time_spent_view_name", activityId)
            if (FeatureFlags.isEnabled()) {
                logger.a("fb_aa_time_spent_on_view", sessionLength.toDouble(), eventParams, false, ActivityTracker.sessionId())
            }
        }

        val sessionInfo1: SessionInfo? = ActivityTracker.currentSession
        sessionInfo1?.save()
    }
}
