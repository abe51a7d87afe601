/*
 * Runnable that asks the send runtime's uploader to send events at the highest priority through
 * the sender's transport. It then counts down the latch so a waiting thread can continue.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class ForcedSendRunnable implements Runnable
{

    public final ReportSender sender;
    public final CountDownLatch latch;

    public ForcedSendRunnable(ReportSender forcedSender, CountDownLatch latch)
    {
        this.sender = forcedSender;
        this.latch = latch;
    }

    @Override
    public final void run()
    {
        ReportSender forcedSender = this.sender;
        forcedSender.getClass();
        try
        {
            EventTransport<CrashReport> transport = forcedSender.transport;
            SendPriority priority = SendPriority.HIGHEST;
            // Only a DefaultTransport exposes a transport context. Any other transport is logged
            // at debug level, and nothing is uploaded.
            if (transport instanceof DefaultTransport)
            {
                TransportRoute event = ((DefaultTransport) transport).transportContext.withPriority(priority);
                // The route is the transport context with its priority replaced by HIGHEST.
                SendRuntime.getInstance().uploader.upload(event, 1);
            }
            else
            {
                Logs.debug(transport, "ForcedSender",
                        "Expected instance of `TransportImpl`, got `%s`.");
            }
        }
        catch (Exception e)
        {
            // Events could not be sent over the transport; the failure is ignored.
        }

        // The count-down sits after the try block, so the latch is released even when the upload
        // throws an Exception or the transport has another type.
        this.latch.countDown();
    }

}
