/*
 * Draws the match header as a Box with two overlapping layers. The first is a top bar row with
 * back, competition name and action icons. The second is a centred column of teams, score and
 * status, pushed below the bar by its top padding. Every action goes out through the callbacks,
 * and the column's opacity follows collapseProgress, so the caller drives both the taps and the
 * collapse.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R

/**
 * The match page's header: back, competition, the two teams (a tap opens the team) with the score between them, the
 * status; share; while [showFollowButton], the follow star (filled while [isFollowing]) and, while following, the
 * bell (filled while [hasNotifications]) that opens the levels sheet. The details fade as the page collapses.
 */
@Composable
fun MatchHeaderContent(
    header: MatchHeader,
    isFollowing: Boolean?,
    showFollowButton: Boolean,
    hasNotifications: Boolean?,
    onBack: () -> Unit,
    onFollowClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onShareClick: () -> Unit,
    onTeamClick: (SportsDataTeam) -> Unit,
    collapseProgress: Float,
    modifier: Modifier,
) {
    // Both the text styles and the colour are read from composition locals, so a theme change
    // recomposes the header.
    val styles = LocalTextStyles.current
    val color = AppTheme.colors.onSurface
    Box(modifier.fillMaxWidth().background(AppTheme.colors.background)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            BackButton(onBack)
            // The competition name takes all width the icons leave, which pushes the bell, star
            // and share icons to the row's end.
            Text(header.competition.name, style = styles.bodySmall, modifier = Modifier.weight(1f))
            // The bell needs following to be known as true. A null isFollowing (not yet known)
            // hides it, and so does false.
            if (showFollowButton && isFollowing == true) {
                IconButton(onClick = onNotificationsClick) {
                    // Notifications both pick the filled icon and the star colour, so a null
                    // hasNotifications draws the outlined bell in the plain colour.
                    Icon(
                        if (hasNotifications == true) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                        stringResource(R.string.page_notifications_title),
                        tint = if (hasNotifications == true) StarColor else color,
                    )
                }
            }
            // The star needs a known follow state. A null hides it, while false shows it unfilled
            // with the "follow" label and true shows the "following" label.
            if (showFollowButton && isFollowing != null) {
                FavouriteStar(
                    isFollowing, color, onFollowClick, Modifier.padding(12.dp),
                    stringResource(if (isFollowing) landaZo.core.R.string.landazo_core_following else landaZo.core.R.string.landazo_core_follow),
                )
            }
            // The share button is always shown, whatever the follow state.
            IconButton(onClick = onShareClick) { Icon(Icons.Filled.Share, "Share", tint = color) }
        }
        // The column sits in the same Box as the bar's row, so the 48dp top padding is what keeps
        // it clear of the bar. Its alpha is 1 - collapseProgress: 0 draws it fully, 0.25 at
        // three-quarter opacity, and 1 hides it while it still takes its space.
        Column(
            Modifier.fillMaxWidth().padding(top = 48.dp, bottom = 16.dp).alpha(1f - collapseProgress),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A missing team draws nothing on its side. Each name hands its own team to
                // onTeamClick.
                header.homeTeam?.let { team -> Text(team.name, Modifier.clickable { onTeamClick(team) }, style = styles.titleLarge) }
                // A null score, when no total was served, shows "-".
                Text(header.score ?: "-", style = styles.titleLarge, modifier = Modifier.padding(horizontal = 12.dp))
                header.awayTeam?.let { team -> Text(team.name, Modifier.clickable { onTeamClick(team) }, style = styles.titleLarge) }
            }
            // The status is shown as its enum constant's name, not as a localised string.
            Text(header.status.name, style = styles.bodyMedium, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
