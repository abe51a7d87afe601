/*
 * Logs the error text at error level under tag SessionConfigFetcher.
 */
package unnamed

import android.util.Log

class RemoteConfigErrorLogger(private val errors: String?) {
    fun sendError() {
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: $errors")
    }
}
