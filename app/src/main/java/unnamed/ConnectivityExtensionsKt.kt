/*
 * Thin internal wrappers over calls on ConnectivityManager and NetworkCapabilities.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Returns null when the platform knows no capabilities for the network, as with a null or unknown
 * network.
 */
internal fun ConnectivityManager.networkCapabilitiesOf(network: Network?): NetworkCapabilities? = getNetworkCapabilities(network)

/**
 * In Kotlin a member function wins over an extension, so the inner call reaches the platform
 * method and does not recurse.
 */
internal fun NetworkCapabilities.hasCapability(capability: Int): Boolean = hasCapability(capability)

internal fun ConnectivityManager.unregisterCallback(callback: NetworkCallback) {
    unregisterNetworkCallback(callback)
}
