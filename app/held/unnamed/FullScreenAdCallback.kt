/*
 * Adapts the ads SDK's full-screen content callback to two lambdas, each called after the
 * superclass hook runs.
 */
package unnamed

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback(
    val onDismissed: () -> Unit,
    val onShown: () -> Unit,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // A failed show is also reported through onDismissed, so callers handle it like a close.
        onDismissed()
    }
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        onShown()
    }
}
