/*
 * Gates a subclass's startTask so it runs only while enabled, with permissions granted, and at
 * most once per delay window, which defaults to 60000 ms. update does the checks and records the
 * start time; forceUpdate clears that time to skip the wait.
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.util.Log;

import java.sql.Timestamp;

import static com.galrerel.headerbidding.LogLevel.DEVELOPER;

abstract class AsyncTaskScheduler {

    private static final String TAG = AsyncTaskScheduler.class.getCanonicalName();

    static final long DEFAULT_DELAY = 60000;

    private boolean enabled = true;
    private Context applicationContext;
    private Timestamp lastUpdate;
    private long delay = DEFAULT_DELAY;

    AsyncTaskScheduler(Context applicationContext) {
        this.applicationContext = applicationContext.getApplicationContext();
    }

    void update() {
        if (!enabled) {
            Logger.log(DEVELOPER, Log.DEBUG, TAG, "Scheduler is disabled.");
        } else if (!permissionsGranted()) {
            Logger.log(DEVELOPER, Log.DEBUG, TAG, "Scheduler is missing permissions.");
        } else if (!shouldUpdate()) {
            Logger.log(DEVELOPER, Log.DEBUG, TAG, "Task delayed.");
        } else {
            Logger.log(DEVELOPER, Log.DEBUG, TAG, "Starting task. Last update at: " + lastUpdate);
            startTask();
            // Recorded after starting, so the window counts from when the task started, not from
            // when it finished.
            lastUpdate = getCurrentTime();
        }
    }

    void forceUpdate() {
        lastUpdate = null;
        update();
    }

    abstract boolean permissionsGranted();

    abstract void startTask();

    boolean shouldUpdate() {
        // Example: lastUpdate at 1000 ms with the default delay makes the next run due at 61000,
        // and the strict before check lets it run only from 61001 on.
        return lastUpdate == null || getTimeForNextUpdate().before(getCurrentTime());
    }

    Timestamp getCurrentTime() {
        return new Timestamp(System.currentTimeMillis());
    }

    Timestamp getTimeForNextUpdate() {
        if (lastUpdate != null) {
            return new Timestamp(lastUpdate.getTime() + delay);
        }
        // With no previous run, a time just in the past is returned, so the task counts as due.
        return new Timestamp(getCurrentTime().getTime() - 5);
    }

    boolean isEnabled() {
        return enabled;
    }

    Context getApplicationContext() {
        return applicationContext;
    }

    long getDelay() {
        return delay;
    }

    void setDelay(long delay) {
        this.delay = delay;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
