package com.nornera.android

/**
 * Returns when runStartup() returns, on the caller's coroutine.
 */
internal suspend fun MainActivityLaunchEffect(
    activity: MainActivity
) {
    activity.startupController.runStartup(activity)
}
