/*
 * Starts a launch through the launcher, passing every request argument unchanged, then suspends in
 * the launcher's awaitDelay for delayMillis on the same activity.
 */
package unnamed

import com.nornera.android.MainActivity

suspend fun launchAuthFlow(
        launcher: ActivityLauncher,
        activity: MainActivity,
        key: String,
        config: LaunchRequest.Options,
        params: Map<*, *>,
        state: String?,
        callback: LaunchCallback,
        delayMillis: Long,
    ) {
    launcher.launch(
        activity,
        key,
        config,
        params,
        state,
        callback
    )
    launcher.awaitDelay(activity, delayMillis)
}
