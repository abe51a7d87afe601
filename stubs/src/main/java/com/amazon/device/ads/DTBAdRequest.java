// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads, not served here).
// Only the members the app calls; no bids are fetched: every request ends in NO_FILL.
package com.amazon.device.ads;

public class DTBAdRequest implements DTBAdLoader {
    /** Number of loadAd calls in this process, for checks. */
    public static int requestCount = 0;

    private DTBAdSize[] sizes = new DTBAdSize[0];

    @Override
    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    @Override
    public void loadAd(DTBAdCallback callback) {
        requestCount++;
        callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "no fill"));
    }
}
