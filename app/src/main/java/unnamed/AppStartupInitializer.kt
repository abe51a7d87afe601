package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's startup initializer (MainApplication's StartupInitializer) while SplashScreenInitializer,
 * which also loads config and consent first, stays held: runs the registered AppInitializer2 items
 * in order in the background, then opens the router gate that waiting callers suspend on.
 */
class AppStartupInitializer(
    private val scope: CoroutineScope,
    private val initializers: List<AppInitializer2>,
) : AppInitializer3 {
    private val gate = Suspender()

    override fun getRouter(): Suspender = gate

    override fun initialize(application: Application) {
        scope.launch {
            initializers.forEach { it.initialize(application) }
            gate.disable()
        }
    }
}
