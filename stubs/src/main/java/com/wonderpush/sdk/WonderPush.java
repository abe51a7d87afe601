// Stand-in for the WonderPush push SDK (com.wonderpush.sdk, not served here).
// Only the members the app calls; no WonderPush server is reached, so there is no installation id.
// The subscription is kept in memory, as the SDK keeps it for the installation: subscribing sets it,
// unsubscribing clears it, and isSubscribedToNotifications reads it. The installation's custom
// properties (putProperties) are kept in memory too. The SDK initializes itself with the running
// application (no app call), so the stand-in takes the process's application as its context.
package com.wonderpush.sdk;

import android.content.Context;
import org.json.JSONObject;

public class WonderPush {
    private static volatile boolean subscribedToNotifications;
    private static final JSONObject properties = new JSONObject();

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

    /** Merges the given custom properties into the installation's; a null value removes the key. */
    public static synchronized void putProperties(JSONObject customProperties) {
        java.util.Iterator<String> keys = customProperties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = customProperties.opt(key);
            if (value == null || value == JSONObject.NULL) properties.remove(key);
            else {
                try {
                    properties.put(key, value);
                } catch (org.json.JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
    }

    public static synchronized JSONObject getProperties() {
        try {
            return new JSONObject(properties.toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running application, as the SDK's own start takes it. */
    static Context getApplicationContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) application;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
