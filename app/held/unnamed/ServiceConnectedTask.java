/*
 * Runs when the remote measurement service connects, and hands the service to the client unless it
 * is already connected. All work happens while holding the connection holder's lock, so it cannot
 * interleave with other code that locks the same holder.
 */
package unnamed;

public final class ServiceConnectedTask implements Runnable {
	public final MeasurementService connection;
	public final ServiceConnectionHolder holder;

	public ServiceConnectedTask(ServiceConnectionHolder holder, MeasurementService connection) {
		this.connection = connection;
		this.holder = holder;
	}

	@Override
	public final void run() {
		synchronized (holder) {
			// The connecting flag is cleared even when the client is already connected, so a stale
			// attempt never stays marked as running.
			holder.connecting = false;
			// When a service is already attached, the new connection is ignored. When none is, the
			// service is stored, the idle timer restarts and queued tasks run.
			if (!holder.client.isConnected()) {
				holder.client.zzj().infoLog.log("Connected to remote service");
				MeasurementServiceClient client = holder.client;
				MeasurementService service = this.connection;
				client.checkOnWorkerThread();
				Checks.checkNotNull(service);
				client.service = service;
				client.resetIdleTimer();
				client.runPendingTasks();
			}
		}
	}
}
