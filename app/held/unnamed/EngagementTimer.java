/*
 * Tracks how long the current screen has been shown and logs that time as an engagement event.
 * sendEngagement records the wall-clock time of the last engagement in persisted state whenever
 * the app is enabled. It then rejects exposures under 1000 ms unless forced. On success it resets
 * the screen start and reschedules the flush task. Calls must come from the host's worker thread
 * after initialization, which the host checks first.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTimer {
	public final MeasurementComponent host;
	public final EngagementFlushTask timer;
	/**
	 * Start of the current screen exposure, taken from SystemClock.elapsedRealtime. The now
	 * argument to sendEngagement must use the same clock.
	 */
	public long lastScreenTime;
	/**
	 * Reference point for non-screen-change sends. It moves only when fromScreenChange is false.
	 */
	public long lastEventTime;

	public EngagementTimer(MeasurementComponent host) {
		this.host = host;
		timer = new EngagementFlushTask(this, host.app);
		host.app.clock.getClass();
		long now = SystemClock.elapsedRealtime();
		lastScreenTime = now;
		lastEventTime = now;
	}

	public boolean sendEngagement(long now, boolean force, boolean fromScreenChange) {
		host.checkOnWorkerThread();
		host.checkInitialized();
		MeasurementApp app = host.app;
		// The persisted timestamp is written before the duration check, so even rejected calls
		// update it.
		if (app.isEnabled()) {
			PersistedState state = host.persistedState();
			app.clock.getClass();
			long currentTime = System.currentTimeMillis();
			state.lastEngagementMillis.set(currentTime);
		}

		long elapsed = now - lastScreenTime;
		MeasurementLog log;
		// With force false, lastScreenTime 10000 and now 10600, elapsed is 600. The call logs,
		// returns false and leaves both timestamps as they were.
		if (!force && elapsed < 1000L) {
			log = host.zzj();
			Long shortTime = elapsed;
			log.verboseLog.log("Screen exposed for less than 1000 ms. Event not sent. time", shortTime);
			return false;
		} else {
			// A screen-change send reports time since the screen start. Other sends report time
			// since the last event. For example, lastEventTime 5000 and now 12000 give 7000.
			if (!fromScreenChange) {
				elapsed = now - lastEventTime;
				lastEventTime = now;
			}

			log = host.zzj();
			Long engagementTime = elapsed;
			log.verboseLog.log("Recording user engagement, ms", engagementTime);
			Bundle params = new Bundle();
			params.putLong("_et", elapsed);

			boolean screenFlag = !app.config.usesManualScreens();
			EventParams.mergeScreenParams(host.screenService().getCurrentScreen(screenFlag), params, true);
			// Screen-change calls compute and merge the parameters but do not log the "_e" event.
			if (!fromScreenChange) {
				host.eventLogger().logEvent("auto", "_e", params);
			}

			lastScreenTime = now;
			timer.cancel();
			// The pending flush is cancelled before rescheduling, so at most one is pending after
			// a successful send.
			timer.schedule(FeatureFlags.ENGAGEMENT_INTERVAL_MS.get(null).longValue());
			return true;
		}
	}
}
