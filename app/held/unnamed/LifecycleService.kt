/*
 * Service that is also a lifecycle owner. Its Lifecycle is driven by a ServiceLifecycleDispatcher,
 * and each overridden callback calls the dispatcher's matching pre-super hook before the
 * platform's handling. Subclasses that override these callbacks must call super to keep the events
 * flowing.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ServiceLifecycleDispatcher

open class LifecycleService : Service(), LifecycleOwnerType {
    private val dispatcher = ServiceLifecycleDispatcher(this)

    override fun getLifecycle(): Lifecycle = dispatcher.lifecycle

    override fun onBind(intent: Intent): IBinder? {
        // Dispatches the start event and returns no binder, so binding yields nothing unless a
        // subclass overrides this.
        dispatcher.onServicePreSuperOnBind()
        return null
    }

    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onDestroy() {
        // Dispatches ON_STOP followed by ON_DESTROY
        dispatcher.onServicePreSuperOnDestroy()

        super.onDestroy()
    }

    /**
     * The platform's default onStartCommand calls onStart, so starts through either path reach
     * this hook.
     */
    override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    /**
     * A plain pass-through; overriding it without calling super would skip onStart and its
     * lifecycle event.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
        super.onStartCommand(intent, flags, startId)
}
