/*
 * Exposes the services of one AppServices instance. Preferences and database pass a
 * requireInitialized check, and scheduler and job queue pass a requireReady check. Logger,
 * context, clock and analytics are returned without any check.
 */
package unnamed;

import android.content.Context;

public class ServiceAccessor implements ServiceContext {
    public final AppServices appService;

    public ServiceAccessor(AppServices appService) {
        // A null AppServices is checked once, at construction, rather than in each getter.
        Preconditions.checkNotNull(appService);
        this.appService = appService;
    }

    public final Logger getLogger() {
        return appService.logger;
    }

    public final Preferences getPreferences() {
        AppServices.requireInitialized(appService.preferences);
        return appService.preferences;
    }

    public final Database getDatabase() {
        AppServices.requireInitialized(appService.database);
        return appService.database;
    }

    @Override
    public final Context getContext() {
        return appService.context;
    }

    @Override
    public final Clock getClock() {
        return appService.clock;
    }

    @Override
    public final Analytics getAnalytics() {
        return appService.analytics;
    }

    @Override
    public final Scheduler getScheduler() {
        AppServices.requireReady(appService.scheduler);
        return appService.scheduler;
    }

    @Override
    public final JobQueue getJobQueue() {
        AppServices.requireReady(appService.jobQueue);
        return appService.jobQueue;
    }

    /**
     * Runs the same readiness check as getJobQueue before flushing.
     */
    public void flushQueue() {
        AppServices.requireReady(appService.jobQueue);
        appService.jobQueue.flush();
    }
}
