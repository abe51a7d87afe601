/*
 * Lifecycle observer that calls update(false) on the held callback for every event it receives,
 * whatever the source or event type.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class CallbackLifecycleObserver implements androidx.lifecycle.m
{
    public final HostController.Callback callback;

    public CallbackLifecycleObserver(HostController.Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void m(@NonNull LifecycleSource source, @NonNull androidx.lifecycle.i.a event)
    {
        this.callback.update(false);
    }

}
