// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads, not served here).
// Which rich-media (MRAID) handling the app asks for (AdRegistration.setMRAIDPolicy).
package com.amazon.device.ads;

public enum MRAIDPolicy {
    AUTO_DETECT, DFP, CUSTOM, NONE
}
