package com.nornera.android

/**
 * Returns when start() returns, on the caller's coroutine.
 */
internal suspend fun MainActivityLaunchEffect(
    activity: MainActivity
) {
    activity.startupController().start()
}
