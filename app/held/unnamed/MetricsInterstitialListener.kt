package unnamed

import android.view.View

import com.amazon.device.ads.DTBAdInterstitialListener
import com.amazon.device.ads.DTBAdListener
import com.amazon.device.ads.DTBMetricsConfiguration

/**
 * Wrapper for [DTBAdInterstitialListener] which emits the extended
 * metrics event for a completed video ad.
 */
class MetricsInterstitialListener(slotId: @JvmSuppressWildcards String?, delegate: @JvmSuppressWildcards DTBAdInterstitialListener?) :
    x00(
        delegate
    ), DTBAdInterstitialListener {
    /**
     * The dtb slot UUID.
     */
    var slotId: @JvmSuppressWildcards String?

    /**
     * The delegate associated with this listener.
     */
    val delegate: @JvmSuppressWildcards DTBAdInterstitialListener?

    init {
        this.slotId = slotId
        this.delegate = delegate
    }

    /**
     * Returns the slot ID associated with this listener.
     */
    override fun a(): String? = slotId

    /**
     * Returns the delegate associated with this listener.
     */
    override fun b(): DTBAdListener? = delegate

    /**
     * Sets the slot ID associated with this listener.
     */
    override fun c(slotId: String?) {
        // Replaces the slot ID later returned by a() and used for the metrics event.
        this.slotId = slotId
    }

    /**
     * {@inheritDoc}
     */
    override fun onVideoCompleted(videoAdView: @JvmSuppressWildcards View?) {
        // Time is taken before the delegate runs, so the delegate's duration is excluded from the
        // reported value.
        val currentTimeMillis = System.currentTimeMillis()
        delegate?.onVideoCompleted(videoAdView)
        // Metrics are sent only when this feature flag is on; it is treated as off by default.
        if (DTBMetricsConfiguration.getInstance().isFeatureEnabled("apsmetrics_extended_metrics", false)) {
            // slotId is read into str here and read again on the next line.
            val str = slotId
            val perfMetricsBuilder = m10()
            perfMetricsBuilder.d(slotId)
            perfMetricsBuilder.a.l = p10(currentTimeMillis)
            w00.a.a(perfMetricsBuilder, str)
        }
    }
}
