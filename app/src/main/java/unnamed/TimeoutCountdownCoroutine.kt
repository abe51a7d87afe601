package unnamed

import kotlinx.coroutines.delay

/**
 * Waits 15 seconds, then calls the initializer's timeout handler.
 */
internal suspend fun SplashScreenInitializer.timeoutCountdownCoroutine() {

    // Cancelling the calling coroutine during this delay skips the timeout handler.
    delay(15000L)
    onInitializationTimeout(this)
}
