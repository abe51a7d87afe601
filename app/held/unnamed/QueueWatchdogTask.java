/*
 * Delayed task bound to a service context that, when executed, logs a warning through the
 * measurement scope's logger that tasks have been queued for a long time.
 */
package unnamed;

public final class QueueWatchdogTask extends DelayedTask
{

    public final MeasurementScope measurement;

    public QueueWatchdogTask(MeasurementScope measurementScope, ServiceContext serviceContext)
    {
        super(serviceContext);
        measurement = measurementScope;
    }

    @Override
    public final void execute()
    {
        measurement.getLogger().warning.log("Tasks have been queued for a long time");
    }
}
