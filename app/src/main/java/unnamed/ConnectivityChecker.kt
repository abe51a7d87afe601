/*
 * Reports connectivity from the active network, and a null manager or no active network means
 * offline.
 */
package unnamed

import android.net.ConnectivityManager

class ConnectivityChecker(private val connectivityManager: ConnectivityManager?) {
    fun isOnline(): Boolean {
        val networkInfo = connectivityManager?.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }
}
