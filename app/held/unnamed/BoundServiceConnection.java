/*
 * ServiceConnection that logs each connect and disconnect callback and then posts a task to the
 * manager's handler. The state change therefore runs later on that handler's thread, not inside
 * the system callback. The connected task carries the binder; the disconnected task carries only
 * this connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceConnection implements ServiceConnection {
    public final ServiceTaskManager manager;

    public BoundServiceConnection(ServiceTaskManager serviceTaskManager) {
        this.manager = serviceTaskManager;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceTaskManager serviceTaskManager = this.manager;
        serviceTaskManager.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        serviceTaskManager.getHandler().post(new ServiceConnectedTask(this, iBinder));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceTaskManager serviceTaskManager = this.manager;
        serviceTaskManager.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        serviceTaskManager.getHandler().post(new ServiceDisconnectedTask(this));
    }
}
