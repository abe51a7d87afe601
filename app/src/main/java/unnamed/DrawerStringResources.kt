/*
 * Resolves an integer key to a Compose UI string from the current context's resources, and gives
 * the empty string for any key outside 0 to 6.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.R
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

// Maps a string key to its localized accessibility / UI text; unknown keys give an empty string.
object DrawerStringResources {

    @Composable
    fun getDrawerContentDescription(key: Int): String {
        // Reading this local ties the call to configuration changes, so the strings are looked up
        // again, for example after a locale change.
        LocalConfiguration.current
        val resources = LocalContext.current.resources
        return when (key) {
            0 -> resources.getString(R.string.navigation_menu)
            1 -> resources.getString(R.string.close_drawer)
            2 -> resources.getString(R.string.close_sheet)
            3 -> resources.getString(R.string.default_error_message)
            4 -> resources.getString(R.string.dropdown_menu)
            5 -> resources.getString(R.string.range_start)
            6 -> resources.getString(R.string.range_end)
            else -> ""
        }
    }
}
