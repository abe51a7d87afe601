/*
 * Either Default or an item pairing a label resource, an enabled flag and a competition level.
 */
package unnamed

import androidx.annotation.StringRes

sealed class NotificationLevel {
    object Default : NotificationLevel()
    data class NotificationLevelItem(
        @StringRes val labelResId: Int,
        val isEnabled: Boolean,
        val value: CompetitionLevel
    ) : NotificationLevel()
}
