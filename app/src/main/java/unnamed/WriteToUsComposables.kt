/*
 * Holds composables for the write-to-us page. One shows a ToggleSwitchRow titled with the
 * localized page title, and the other two render nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.nornera.mobile.android.feature.contact.ui.R
import androidx.compose.ui.res.stringResource

internal object WriteToUsComposables {
    val writeToUsContent: @Composable () -> Unit = {
        ToggleSwitchRow(
            title = stringResource(id = R.string.page_writeToUs_title),
        )
    }

    val WriteToUsEmptyComposable: @Composable () -> Unit = {}

    val WriteToUsFallbackComposable: @Composable () -> Unit = {}
}
