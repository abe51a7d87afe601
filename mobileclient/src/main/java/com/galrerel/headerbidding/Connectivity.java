/*
 * Reports whether the device has an active connection and sorts that connection into one of the
 * TYPE codes below, querying the system ConnectivityManager on each call. A missing manager and a
 * missing active network are both treated as not connected and as TYPE_UNKNOWN.
 */
package com.galrerel.headerbidding;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import static com.galrerel.headerbidding.LogLevel.DEVELOPER;

abstract class Connectivity {

    private static final String TAG = Connectivity.class.getCanonicalName();

    static final int TYPE_UNKNOWN = 0;
    static final int TYPE_WIFI = 2;
    static final int TYPE_UNKNOWN_CELLULAR = 3;
    static final int TYPE_2G = 4;
    static final int TYPE_3G = 5;
    static final int TYPE_4G = 6;

    /**
     * Returns null when the service is unavailable or no network is active; both callers accept
     * null.
     */
    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Logger.log(DEVELOPER, Log.ERROR, TAG, "ConnectivityManager is null.");
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * A network that exists but is not yet connected counts as offline.
     */
    static boolean isConnected(NetworkInfo networkInfo) {
        return networkInfo != null && networkInfo.isConnected();
    }

    static boolean isConnected(Context context) {
        return isConnected(getNetworkInfo(context));
    }

    /**
     * Wi-Fi maps to TYPE_WIFI, and mobile maps by subtype to 2G, 3G or 4G, with unlisted subtypes
     * as TYPE_UNKNOWN_CELLULAR; any other network type, such as Ethernet, gives TYPE_UNKNOWN.
     * Example: a mobile network with subtype HSPA returns TYPE_3G, which is 5.
     */
    static int getConnectionType(NetworkInfo networkInfo) {
        if (networkInfo == null) {
            return TYPE_UNKNOWN;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return TYPE_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return TYPE_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                // IWLAN is counted with LTE as 4G.
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return TYPE_4G;
                default:
                    return TYPE_UNKNOWN_CELLULAR;
            }
        }
        return TYPE_UNKNOWN;
    }

    static int getConnectionType(Context context) {
        return getConnectionType(getNetworkInfo(context));
    }
}
