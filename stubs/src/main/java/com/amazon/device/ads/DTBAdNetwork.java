// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads, not served here).
// The mediation networks an app can declare with AdRegistration.setAdNetworkInfo.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    ADMOB, AD_MANAGER, OTHER
}
