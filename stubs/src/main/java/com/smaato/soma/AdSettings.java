// Stand-in for the Smaato SOMA SDK (com.smaato.soma, not served here).
// Only the members the app calls; no banner is fetched: every load answers NO_AD_AVAILABLE.
package com.smaato.soma;

public class AdSettings {
    private int adspaceId, publisherId, bannerWidth, bannerHeight;
    private AdDimension adDimension;

    public void setAdspaceId(int adspaceId) { this.adspaceId = adspaceId; }

    public void setPublisherId(int publisherId) { this.publisherId = publisherId; }

    public void setBannerWidth(int bannerWidth) { this.bannerWidth = bannerWidth; }

    public void setBannerHeight(int bannerHeight) { this.bannerHeight = bannerHeight; }

    public void setAdDimension(AdDimension adDimension) { this.adDimension = adDimension; }
}
