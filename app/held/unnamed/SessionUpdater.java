/*
 * Records a session change on the host's app service. It first flushes the job queue, then sets
 * the current key to the given namespace. The current session becomes a new Session, or null when
 * no session name was given.
 */
package unnamed;

public final class SessionUpdater implements Runnable {
    public final String currentSessionNamespace;
    public final String sessionName;
    public final String origin;
    public final long currentTimeMillis;
    public final AppServiceHost host;

    public SessionUpdater(AppServiceHost host, String sessionName, String currentSessionNamespace, String origin, long currentTimeMillis) {
        this.sessionName = sessionName;
        this.currentSessionNamespace = currentSessionNamespace;
        this.origin = origin;
        this.currentTimeMillis = currentTimeMillis;
        this.host = host;
    }

    @Override
    public final void run() {
        // A null sessionName clears the session. The key and session change only if no key is set
        // or the key already equals the namespace; otherwise only the flush happens.
        if (this.sessionName == null) {
            AppService appService = this.host.appService;
            appService.getJobQueue().flush();
            if (appService.currentSessionKey == null || appService.currentSessionKey.equals(this.currentSessionNamespace)) {
                appService.currentSessionKey = this.currentSessionNamespace;
                appService.currentSession = null;
                return;
            }
            return;
        }
        // The Session is built from the time, origin and name captured at construction.
        Session session = new Session(this.currentTimeMillis, this.origin, this.sessionName);
        AppService appService = this.host.appService;
        appService.getJobQueue().flush();
        if (appService.currentSessionKey != null) {
            // The equals result is discarded, so with a name the key and session are set whatever
            // the old key was.
            appService.currentSessionKey.equals(this.currentSessionNamespace);
        }
        appService.currentSessionKey = this.currentSessionNamespace;
        appService.currentSession = session;
    }
}
