/*
 * Holds a composable lambda that shows a ToggleSwitchRow titled with the notifications page
 * string. The string is looked up in the feature module's resources when the lambda is composed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.more.R

internal object NotificationsTitleComposables {
    val titleContent: @Composable () -> Unit = {
        ToggleSwitchRow(title = stringResource(R.string.page_notifications_title))
    }
}
