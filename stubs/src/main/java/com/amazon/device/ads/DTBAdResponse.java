// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads, not served here).
// Only the members the app calls; no bids are fetched: every request ends in NO_FILL.
package com.amazon.device.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return new HashMap<>();
    }

    public String getPricePoints(DTBAdSize size) {
        return "";
    }

    public String getDefaultPricePoints() {
        return "";
    }

    public String getBidId() {
        return "";
    }

    public String getHost() {
        return "";
    }
}
