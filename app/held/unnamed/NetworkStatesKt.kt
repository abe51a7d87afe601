/*
 * Builds a NetworkState snapshot from a ConnectivityManager. Connection and roaming come from the
 * active NetworkInfo, validation comes from the active network's capabilities, and metering comes
 * from MeteredChecker.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

val logTag = LoggerFactory.tagWithPrefix("NetworkStateTracker")

fun getNetworkState(connectivityManager: ConnectivityManager): NetworkState {
    val activeNetworkInfo = connectivityManager.activeNetworkInfo

    // With no active NetworkInfo, this is false.
    val connected = activeNetworkInfo?.isConnected == true
    val validated = try {
        val capabilities: NetworkCapabilities? = NetworkApi.networkCapabilitiesOf(
            connectivityManager,
            ActiveNetworkProvider.activeNetworkOf(connectivityManager),
        )
        if (capabilities != null) {
            // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
            NetworkApi.hasCapabilityCompat(capabilities, 16)
        } else {
            // No capabilities for the active network counts as not validated.
            false
        }
    } catch (securityException: SecurityException) {
        // A SecurityException while reading capabilities is logged and treated as not validated,
        // so the snapshot is still built.
        LoggerFactory.get().error(logTag, "Unable to validate active network", securityException)
        false
    }
    val metered = MeteredChecker.isActiveNetworkMetered(connectivityManager)
    // Both a roaming network and a missing NetworkInfo give false here, because null == false is
    // false.
    val notRoaming = activeNetworkInfo?.isRoaming == false

    return NetworkState(connected, validated, metered, notRoaming)
}
