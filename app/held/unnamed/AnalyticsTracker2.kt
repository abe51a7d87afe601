/*
 * Wraps a measurement SDK behind ScriptBridge and acts only when remote config turns it on;
 * `enabled` is read once at construction, so every method is a no-op otherwise. `start` activates
 * ExtraData and subscribes to the session store's messages, hooking `release` onto each item.
 * `release` clears the web view tracker's friendly obstructions. `stop` deactivates and drops the
 * subscription.
 */
package unnamed

import android.content.Context
import android.view.View

class AnalyticsTracker2(
    remoteConfig: RemoteConfig,
    val config: OmSdkLoader,
    val context: Context,
    val logger: ClubInfo,
    val dispatcher: Logger2,
    val sessionStore: ErrorHandler
) : ScriptBridge {

    val enabled: Boolean = remoteConfig.enableOmSdk

    var subscription: Subscription? = null

    override fun start() {
        if (enabled) {
            ExtraData.activate(context)
            // The subscription is kept so that `stop` can unsubscribe it. Report failures go to
            // the logger.
            subscription = sessionStore.message().subscribe(
                    {
                        // Each emitted item calls `release` through `afterNext`, so friendly
                        // obstructions are cleared on that item's next step.
                        it.afterNext { _ ->
                            release()
                        }
                        it.message
                    },
                    logger::report
            )
        }
    }

    override fun stop() {
        if (enabled) {
            ExtraData.deactivate()
            subscription?.let(Subscription::unsubscribe)
            // Clearing the reference means a second `stop` does not unsubscribe again.
            subscription = null
        }
    }

    override fun release() {
        if (enabled) {
            config.webViewTracker?.clearFriendlyObstructions()
        }
    }

    override fun bindView(view: View, key: String?) {
        if (enabled) {
            dispatcher.addFriendlyObstruction(view, key)
        }
    }

    /**
     * When disabled, this returns an empty string rather than the fixed version literal.
     */
    override fun getVersion(): String {
        return if (enabled) {
            "1.4.3-Amazon"
        } else {
            ""
        }
    }

}
