// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads, not served here).
// Only the members the apps call; the settings an app registers are kept; no bids are fetched: every request ends in NO_FILL.
package com.amazon.device.ads;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdRegistration {
    private static AdRegistration instance;
    private static DTBAdNetworkInfo adNetworkInfo;
    private static String[] mraidVersions = new String[0];
    private static MRAIDPolicy mraidPolicy = MRAIDPolicy.AUTO_DETECT;
    private static final Map<String, String> customAttributes = new LinkedHashMap<>();
    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static AdRegistration getInstance(String appKey, Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }

    public static void enableLogging(boolean enable) {
    }

    public static void enableTesting(boolean enable) {
    }

    public static void useGeoLocation(boolean enable) {
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        adNetworkInfo = info;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidVersions = versions.clone();
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }

    public static void addCustomAttribute(String key, Object value) {
        customAttributes.put(key, String.valueOf(value));
    }

}
