// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads, not served here).
// The mediation network the app declares (AdRegistration.setAdNetworkInfo).
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }

}
