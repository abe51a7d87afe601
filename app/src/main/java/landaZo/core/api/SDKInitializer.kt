package landaZo.core.api

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import java.util.UUID
import unnamed.SdkDependencies
import unnamed.SdkManager

/**
 * Startup initializer that hands the application context to the SDK manager, registers the
 * manager as a process lifecycle observer and creates a user id when none is stored yet.
 *  - App context
 *  - User ID
 */
class SDKInitializer : Initializer<Unit> {
    /**
     * androidx.startup runs every initializer in this list before create(), so the SDK's own
     * dependencies are ready first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return SdkDependencies.list
    }

    override fun create(context: Context) {
        //Here we can access the android context
        SdkManager.get().apply {
            // Only the application context is kept, so no Activity is held for the life of the
            // process.
            appContext = context.applicationContext
            setup(context)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            with(component().userPrefs) {
                // A user id that is already stored is kept; a random one is made only when the
                // stored value is empty.
                if (userId.isEmpty()) {
                    userId = UUID.randomUUID().toString()
                }
            }
        }
    }
}
