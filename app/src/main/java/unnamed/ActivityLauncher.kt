/*
 * Contract for launching a placement from an activity with an ad config, optional extra data and
 * revenue, and a suspending wait taking a timeout.
 */
package unnamed

import android.app.Activity

interface ActivityLauncher {
    fun launch(
        activityContext: Activity,
        placement: String,
        config: AdConfig2,
        emeshData: Map<String?, Any?> = emptyMap(),
        impressionLevelRevenue: String? = null,
        unsubscribe: Function0<Unit>,
    )
    suspend fun awaitDelay(
        activityContext: Activity,
        timeoutMillis: Long,
    )
}
