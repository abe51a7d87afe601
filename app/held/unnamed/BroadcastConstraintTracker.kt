package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Abstract [ConstraintTracker] that listens through a [BroadcastReceiver] while it is started.
 *
 * @param T type parameter of this ConstraintTracker
 */

internal abstract class BroadcastConstraintTracker<T>(context: Context, taskExecutor: TaskExecutor) :
    ConstraintTracker<T>(context, taskExecutor) {
    /**
     * One receiver instance is kept, so stop() unregisters the same object start() registered.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onIntent(intent)
        }
    }

    override fun start() {
        // the logger is fetched, but no message is written
        Logger.instance()
        // Every broadcast matching getIntentFilter() goes to onIntent until stop() is called.
        context.registerReceiver(receiver, getIntentFilter())
    }

    override fun stop() {
        // the logger is fetched, but no message is written
        Logger.instance()
        // Android throws IllegalArgumentException for a receiver that is not registered, so stop()
        // must follow start().
        context.unregisterReceiver(receiver)
    }

    /**
     * @return the [IntentFilter] that has the actions that this ConstraintTracker wants to handle.
     */
    abstract fun getIntentFilter(): IntentFilter

    /**
     * Functions that will be called when the BroadcastReceiver receives an [Intent].
     *
     * @param intent we received.
     */
    abstract fun onIntent(intent: Intent)
}
