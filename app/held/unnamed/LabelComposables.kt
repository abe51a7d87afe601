/*
 * Provides two small Compose building blocks. The first is a full-width team header row with the
 * logo and the upper-cased name on the secondary background. The second is a divider drawn as a
 * ColorSurface, inset by the theme's divider inset. Both add their own modifiers after the
 * caller's modifier.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun TextLabel(
    team: SportsDataTeam,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its size or padding applies outside the
    // background and padding set here.
    Row(
        modifier = modifier.then(
            Modifier
                .background(AppTheme.colors.backgroundSecondary, RectangleShape)
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.screenPadding,
                    end = AppTheme.dimens.screenPadding,
                    bottom = 8.dp,
                ),
        ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(team.logo, Modifier.size(44.dp))
        // weight(1f) gives the name all the row width left after the 44dp logo and the 16dp gap,
        // and CenterStart keeps it left-aligned and vertically centred.
        AlignedText(
            text = team.displayName.uppercase(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.label,
            modifier = Modifier.wrapContentHeight().weight(1f),
            contentAlignment = Alignment.CenterStart,
        )
    }
}

@Composable
fun Divider(
    modifier: Modifier = Modifier,
) {
    // Colors and dimens are read from composition locals, so the divider follows whatever values
    // the nearest provider supplies.
    val color = LocalAppColors.current.backgroundSecondary
    val dimens = LocalAppDimens.current
    ColorSurface(
        modifier = modifier.then(Modifier.insetBy(Insets(dimens.dividerInset))),
        color = color,
        content = DividerSlots.content,
    )
}
