/*
 * Starts the initialization steps in the given scope without waiting for them, then marks the
 * splash initializer finished and reports the first frame.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SplashInitializerCoroutine(
    val type: CoroutineScope,
    val filter: SplashScreenInitializer,
) {
    suspend operator fun invoke() {
        // launch returns at once, so the two calls below can run before the launched steps
        // complete.
        type.launch {
            InitializeStepCoroutine(filter)()
        }
        filter.setInitializationFinished()
        filter.analytics.notifyReachedFirstFrame()
    }

    internal class InitializeStepCoroutine(
        val initializer: SplashScreenInitializer,
    ) {
        suspend operator fun invoke() {
            // Runs in order: config initialization, then cmp load, then the timeout wait.
            initializer.configRepository.initializeBlocking()
            initializer.cmpRepository.load()
            initializer.timeoutProvider.await()
        }
    }
}
