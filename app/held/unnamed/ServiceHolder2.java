/*
 * Wraps a context that is also a ServiceHost and hands out the measurement runtime's logger.
 */
package unnamed;

import android.content.Context;

public final class ServiceHolder2<T extends Context & ServiceHost>
{
    public final T context;

    public ServiceHolder2(T host)
    {
        // The host must not be null; the check rejects it at construction.
        Preconditions.checkNotNull(host);
        context = host;
    }

    public final ServiceLogger getService()
    {
        ServiceLogger logger = MeasurementRuntime.getInstance(context, null, null).logger;
        // The logger is checked for initialization before it is returned.
        MeasurementRuntime.checkInitialized(logger);
        return logger;
    }
}
