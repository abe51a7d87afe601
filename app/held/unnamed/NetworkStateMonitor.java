/*
 * Process-wide tracker of the current network type, created lazily by getInstance. Its constructor
 * registers a receiver for connectivity-change broadcasts. Each broadcast classifies the active
 * network into an integer code and passes it to notifyType. notifyType stores the code under the
 * lock and, only when it differs from the last value, tells each listener that is still reachable.
 * Callers can read the current code through getNetworkType at any time. Listeners are held weakly,
 * so one that has been collected is removed during the next notification.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public final class NetworkStateMonitor {
    /**
     * Created on the first getInstance call. getInstance's class-level lock guards that creation.
     */
    public static NetworkStateMonitor instance;
    public final Handler handler;
    /**
     * Each iteration walks a snapshot, so notifyType can remove dead entries while it iterates.
     */
    public final CopyOnWriteArrayList<WeakReference<Listener>> listeners;
    public final Object lock;
    /**
     * Stays 0 until a broadcast produces a different code. onReceive assigns the codes.
     */
    public int networkType;

    public NetworkStateMonitor(final Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList<WeakReference<Listener>>();
        this.lock = new Object();
        this.networkType = 0;
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(), intentFilter);
    }

    /**
     * Listeners are called after the lock is released, on the thread that called notifyType.
     */
    public static void notifyType(final NetworkStateMonitor networkStateMonitor, int networkType) {
        synchronized (networkStateMonitor.lock) {
            // A repeated code is dropped, so listeners hear only changes. For example, two
            // broadcasts that both classify as 2 produce one notification.
            if (networkStateMonitor.networkType == networkType) {
                return;
            }
            networkStateMonitor.networkType = networkType;
        }
        for (final WeakReference<Listener> weakReference : networkStateMonitor.listeners) {
            final Listener listener = weakReference.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(networkType);
            }
            else {
                // Drop listeners that have been garbage collected.
                networkStateMonitor.listeners.remove(weakReference);
            }
        }
    }

    /**
     * Synchronized on the class so that concurrent first calls create only one monitor. The first
     * caller's context is the one that registers the receiver.
     */
    public static synchronized NetworkStateMonitor getInstance(final Context context) {
        if (NetworkStateMonitor.instance == null) {
            NetworkStateMonitor.instance = new NetworkStateMonitor(context);
        }
        return NetworkStateMonitor.instance;
    }

    public final int getNetworkType() {
        synchronized (this.lock) {
            return this.networkType;
        }
    }

    public interface Listener {
        void onNetworkTypeChanged(final int networkType);
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // n stays 0 if the connectivity service is missing or if a SecurityException blocks
            // reading the active network.
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            int n = 0;
            detect:
            {
                if (connectivityManager != null) {
                    final NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    }
                    catch (final SecurityException ex) {
                        break detect;
                    }
                    // No active network, or one that is not connected, gives code 1.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        n = 1;
                        break detect;
                    }
                    final int type = networkInfo.getType();
                    // Subtypes 1 and 2 map to 3, a run of subtypes maps to 4, 13 maps to 5, and 18
                    // maps to 2.
                    if (type == 0 || type == 4 || type == 5) {
                        // Mobile connection: classify by radio subtype.
                        switch (networkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                n = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                n = 4;
                                break;
                            case 13:
                                n = 5;
                                break;
                            case 18:
                                n = 2;
                                break;
                            case 20:
                                // On SDK versions below 29, subtype 20 leaves n at 0.
                                if (Util.SDK_INT >= 29) {
                                    n = 9;
                                }
                                break;
                            // Any mobile subtype not listed above maps to 6.
                            default:
                                n = 6;
                                break;
                        }
                    }
                    else if (type == 1) {
                        // Type 1 maps to 2, type 6 to 5 and type 9 to 7.
                        n = 2;
                    }
                    else if (type == 6) {
                        n = 5;
                    }
                    else if (type == 9) {
                        n = 7;
                    }
                    else {
                        // Any other connected type falls back to 8.
                        n = 8;
                    }
                }
            }
            // On SDK 31 and above, code 5 is not sent from here. This method registers the
            // telephony callback on the main executor, unregisters it right away, and returns
            // without calling notifyType.
            if (Util.SDK_INT >= 31 && n == 5) {
                try {
                    final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    // Throws NullPointerException when there is no telephony service. The catch
                    // below then sends code 5 directly.
                    telephonyManager.getClass();
                    final TelephonyStateCallback telephonyStateCallback = new TelephonyStateCallback(NetworkStateMonitor.this);
                    telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyStateCallback);
                    telephonyManager.unregisterTelephonyCallback(telephonyStateCallback);
                    return;
                }
                catch (final RuntimeException ex2) {
                    final NetworkStateMonitor this$0 = NetworkStateMonitor.this;
                    notifyType(this$0, n);
                    return;
                }
            }
            final NetworkStateMonitor this$2 = NetworkStateMonitor.this;
            // Every path that does not return earlier ends here, including codes 0 and 1.
            notifyType(this$2, n);
        }
    }
}
