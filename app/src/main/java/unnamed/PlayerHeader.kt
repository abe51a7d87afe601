package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** The held ScreenState4's name for the player page's header, [PlayerDetails]. */
typealias PlayerHeader = PlayerDetails

/**
 * The player page's header: back, the player's name and team, and the follow star once the follow
 * state is known ([isFollowing] not null); the team line fades as the header collapses. The header
 * draws the same for each [currentTab].
 */
@Composable
fun PlayerHeader(
    player: PlayerDetails?,
    currentTab: PlayerPageTab,
    isFollowing: Boolean?,
    onBack: () -> Unit,
    onFollowClick: () -> Unit,
    collapseProgress: Float,
    modifier: Modifier,
) {
    val styles = LocalTextStyles.current
    Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { Text("Back") }
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            player?.let { Text(it.name, style = styles.titleLarge) }
            player?.team?.name?.takeIf { it.isNotEmpty() }?.let { Text(it, style = styles.bodyMedium, modifier = Modifier.alpha(1f - collapseProgress)) }
        }
        if (isFollowing != null) FavouriteStar(isFollowing, AppTheme.colors.onSurface, onFollowClick)
    }
}
