// Stand-in for the WonderPush push SDK (com.wonderpush.sdk, not served here).
// Only the members the app calls; the SDK is never initialized, so there is no installation id.
// The subscription is kept in memory, as the SDK keeps it for the installation.
package com.wonderpush.sdk;

public class WonderPush {
    private static volatile boolean subscribedToNotifications;

    public static void subscribeToNotifications(boolean fallbackToSettings) {
        subscribedToNotifications = true;
    }

    public static String getInstallationId() {
        return null;
    }
}
