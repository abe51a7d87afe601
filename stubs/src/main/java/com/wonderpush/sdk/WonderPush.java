// Stand-in for the WonderPush push SDK (com.wonderpush.sdk, not served here).
// Only the member the app calls; the SDK is never initialized, so there is no installation id.
package com.wonderpush.sdk;

public class WonderPush {
    public static String getInstallationId() {
        return null;
    }
}
