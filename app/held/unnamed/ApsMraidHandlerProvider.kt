package unnamed

import com.amazon.device.ads.DTBAdMRAIDController

/**
 * Provides access to the APS MRAID handler.
 */
interface ApsMraidHandlerProvider {
    /**
     * May be null, so callers must handle a missing handler.
     */
    val apsMraidHandler: DTBAdMRAIDController?
}
