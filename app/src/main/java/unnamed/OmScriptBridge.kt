package unnamed

import android.content.Context
import android.view.View

/**
 * The ad views' Open Measurement bridge (the held AnalyticsTracker2's message source and OM session names
 * exist nowhere). With the remote config's OM flag it activates the OM SDK and keeps the bound ad views, which
 * release drops.
 */
class OmScriptBridge(private val context: Context, remoteConfig: RemoteConfig) : ScriptBridge {
    private val enabled = remoteConfig.isAdsIabSdkEnabled
    private val boundViews = mutableListOf<View>()

    override val version: String get() = if (enabled) "1.4.3-Amazon" else ""

    override fun start() {
        if (enabled) OmSdkHelper.initialize(context)
    }

    override fun stop() = release()

    override fun release() = boundViews.clear()

    override fun bindView(webView: View, userId: String?) {
        if (enabled) boundViews += webView
    }
}
