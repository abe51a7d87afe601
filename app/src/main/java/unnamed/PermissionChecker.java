/*
 * Process-wide singleton that answers whether the app holds the network-state and wake-lock
 * permissions. It asks the Context only the first time each permission is checked and reuses the
 * cached Boolean after that.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;

public final class PermissionChecker {
    public static PermissionChecker instance;
    public String cachedName = null;
    public Boolean wakeLockPermission = null;
    public Boolean networkStatePermission = null;
    public final ArrayDeque queue = new ArrayDeque<>();

    /**
     * Synchronized so that two threads cannot each create a separate instance on first use.
     */
    public static synchronized PermissionChecker getInstance() {
        if (instance == null) {
            instance = new PermissionChecker();
        }
        return instance;
    }

    public final boolean hasNetworkStatePermission(Context context) {
        if (networkStatePermission == null) {
            // checkCallingOrSelfPermission returns 0 when the permission is granted. Later grants
            // or revocations are not seen, because the first answer stays cached.
            networkStatePermission = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!networkStatePermission.booleanValue()) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        return networkStatePermission.booleanValue();
    }

    public final boolean hasWakeLockPermission(Context context) {
        if (wakeLockPermission == null) {
            // Cached the same way as the network-state check, in its own field, so each permission
            // is asked for at most once per instance.
            wakeLockPermission = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!wakeLockPermission.booleanValue()) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        return wakeLockPermission.booleanValue();
    }
}
