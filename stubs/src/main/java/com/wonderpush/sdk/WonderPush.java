// Stand-in for the WonderPush push SDK (com.wonderpush.sdk, not served here).
// Only the members the app calls; the SDK is never initialized, so there is no installation id.
// The subscription is kept in memory, as the SDK keeps it for the installation: subscribing sets it,
// unsubscribing clears it, and isSubscribedToNotifications reads it.
package com.wonderpush.sdk;

public class WonderPush {
    private static volatile boolean subscribedToNotifications;

    public static void subscribeToNotifications() {
        subscribeToNotifications(false);
    }

    public static void subscribeToNotifications(boolean fallbackToSettings) {
        subscribedToNotifications = true;
    }

    public static void unsubscribeFromNotifications() {
        subscribedToNotifications = false;
    }

    public static boolean isSubscribedToNotifications() {
        return subscribedToNotifications;
    }

    public static String getInstallationId() {
        return null;
    }
}
