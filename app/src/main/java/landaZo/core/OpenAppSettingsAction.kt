/*
 * Callable action that opens the system app-details settings screen for the package of the context
 * it was given.
 */
package landaZo.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

class OpenAppSettingsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a URI of the form package:<package name>, which the settings screen reads to pick
        // the app.
        val uri = Uri.parse(NORMALIZED_URI_SCHEME + ":" + context.packageName)
        intent.data = uri
        context.startActivity(intent)
    }

    companion object {
        private const val NORMALIZED_URI_SCHEME = "package"
    }
}
