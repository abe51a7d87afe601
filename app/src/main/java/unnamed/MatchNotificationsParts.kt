package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

// Pieces the Matches notifications settings screen calls that nothing else defines.

/** The kinds of followed item a notifications settings page lists; each names its page title. */
enum class Teams(@StringRes val titleRes: Int) {
    Matches(R.string.generic_matches), Team(R.string.generic_teams), Competition(R.string.generic_competitions)
}

/** Grey text of the match rows' date and hour. */
val SecondaryTextColor: Color
    @Composable @ReadOnlyComposable get() = LocalColorScheme.current.secondaryText

/** Whether every level of the selected match is on. */
object EnabledHelper {
    fun isEnabled(item: MatchNotificationItemUI) = item.levels.values.all { it }
    fun flowOf(item: MatchNotificationItemUI?) = item?.let(::isEnabled) ?: false
}

/** The page's title bar; with [onCloseClick] (the sheet is open) a close button. */
@Composable
fun NavigationTopBar(title: String, onCloseClick: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, style = LocalTextStyles.current.titleSmall, modifier = Modifier.weight(1f).padding(16.dp))
        if (onCloseClick != null) IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, stringResource(R.string.component_accessibility_close)) }
    }
}

/** One team of a match row: its logo (when it has one) beside its name. */
@Composable
fun MatchNotificationsContent(name: String?, image: ImageUrl?, type: Teams) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (image != null) RemoteImage(image, Modifier.padding(end = 8.dp).size(20.dp))
        Text(name ?: "", style = LocalTextStyles.current.captionLarge)
    }
}

/** The sheet's switches: the "all" switch's state and each level's. */
class NotificationLevels(val allEnabled: Boolean, val levels: Map<CompetitionLevel, Boolean>)

fun Map<CompetitionLevel, Boolean>.toNotificationLevels(allEnabled: Boolean) = NotificationLevels(allEnabled, this)

/** A sheet's title, its "all notifications" switch and one switch per level. */
@Composable
fun NotificationLevelSection(
    title: String,
    levels: NotificationLevels,
    toggleClicked: (CompetitionLevel) -> Unit,
    setAllClicked: () -> Unit,
) {
    Column {
        Text(title, style = LocalTextStyles.current.titleSmall, modifier = Modifier.padding(16.dp))
        SwitchRow(stringResource(R.string.page_notifications_allNotifications), { setAllClicked() }, levels.allEnabled)
        levels.levels.forEach { (level, on) -> SwitchRow(level.name, { toggleClicked(level) }, on) }
    }
}
