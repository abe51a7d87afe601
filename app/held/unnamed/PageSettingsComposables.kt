/*
 * Holds three composable content lambdas: one shows a toggle row titled with the page-settings
 * string, and the other two render nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.nornera.mobile.android.feature.more.R

internal object PageSettingsComposables {
    val pageSettingsContent: @Composable () -> Unit = {
        ToggleSwitchRow(title = ResourceHelper2.getString2(R.string.page_settings_title))
    }

    val placeholderContent: @Composable () -> Unit = {}

    val emptyContent: @Composable () -> Unit = {}
}
