package unnamed

import android.app.Application

/**
 * The work ConsentManager starts once consent is ready: runs the app initializers registered as
 * AppInitializer2, once.
 */
class ConsentWorker(
    private val application: Application,
    private val initializers: List<AppInitializer2>,
) : WorkerComponent {
    private var initialized = false

    override fun getName(): String = "consent"

    @Synchronized
    override fun initialize() {
        if (initialized) return
        initialized = true
        initializers.forEach { it.initialize(application) }
    }
}
