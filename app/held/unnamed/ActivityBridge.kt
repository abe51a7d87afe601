/*
 * Exposes one bridge configuration and returns an ActivityBinding for a given Activity.
 */
package unnamed

import android.app.Activity

interface ActivityBridge {
    fun config(): BridgeConfig

    fun bindingFor(activity: Activity): ActivityBinding
}
