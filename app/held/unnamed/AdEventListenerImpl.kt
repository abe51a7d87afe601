/*
 * Turns ad WebView events into calls on an AdCoroutineScope, each keyed by postId. A load asks for
 * the ads config and returns it through a ConfigReceivedCallback that wraps the caller's result
 * handler. Show, click and close map to engine-state calls on the scope.
 */
package unnamed

import android.util.Size
import landaZo.core.domain.appenum.AdType
import landaZo.core.domain.appenum.AdVendorName

internal class AdEventListenerImpl(private val adCoroutineScope: AdCoroutineScope) : AdEventListener {
    override fun onAdLoaded(postId: String, pageUrl: String, onAdConfigResult: OnAdConfigResult) {
        adCoroutineScope.getAdsConfig(
            postId,
            pageUrl,
            ConfigReceivedCallback(onAdConfigResult),
        )
    }

    override fun onAdShown(
        postId: String,
        size: Size?,
        adType: AdType,
        adVendorName: AdVendorName,
    ) {
        adCoroutineScope.engineInitialized(postId, size, adType, adVendorName)
    }

    override fun onAdClicked(postId: String) {
        adCoroutineScope.engineWillInitialize(postId)
    }

    override fun onAdClosed(postId: String) {
        adCoroutineScope.engineMonetizationContinuation(postId)
    }

    override fun onAdFailed(postId: String) {
        // The error carries a fixed message and no detail from the WebView.
        adCoroutineScope.error(
            postId,
            "Some error inside ads WebView",
        )
    }
}
