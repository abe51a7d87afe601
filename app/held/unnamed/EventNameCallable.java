/*
 * Task that writes a timestamped event name to the controller's log store and returns null. It
 * skips the write while the crash handler reports that it is handling a crash.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class EventNameCallable implements Callable
{
    public final ReportController owner;
    public final long timeMillis;
    public final String eventName;

    public EventNameCallable(ReportController owner, long timeMillis, String eventName)
    {
        this.owner = owner;
        this.timeMillis = timeMillis;
        this.eventName = eventName;
    }

    @Override
    public final Object call()
    {
        ReportController controller = this.owner;
        // When the controller has no crash handler, the null check lets the write happen every
        // time.
        CrashHandler crashHandler = controller.crashHandler;
        // Skip writing while a crash is being handled.
        if (crashHandler == null || !crashHandler.handling.get())
        {
            controller.logManager.store.write(this.timeMillis, this.eventName);
        }
        return null;
    }
}
