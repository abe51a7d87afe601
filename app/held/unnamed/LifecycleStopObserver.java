/*
 * Lifecycle observer that calls onStopped on the owner's controller when it receives ON_STOP; it
 * ignores every other event.
 */
package unnamed;

public final class LifecycleStopObserver implements androidx.lifecycle.m
{
    public final HostScreen owner;

    public LifecycleStopObserver(HostScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public final void m(LifecycleSource source, androidx.lifecycle.i.a event)
    {
        // Only the stop event is handled.
        if (event == androidx.lifecycle.i.a.ON_STOP)
        {
            int flags = HostScreen.modeFlags;
            this.owner.controller().onStopped();
        }
    }
}
