/*
 * Two composables for a sports picker: a scaffold that shows the sport list on a surface, and a
 * clickable header that shows the chosen sport with an arrow. The header does not open anything
 * itself. It reports taps through onShowMenuClick and only reads isMenuVisible, so the caller must
 * change that flag for the arrow to turn. The caller also passes the same currentSport to both, so
 * the header label and the list selection stay in step.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.editorial.ui.R

/**
 * Holds no state; all values come in as parameters.
 */
object SportsPickerComposables {

    /**
     * Item clicks go straight to onItemClick, so choosing a sport and closing the menu are left to
     * the caller.
     */
    @Composable
    internal fun SportsPickerScaffold(
        sports: ImmutableList<MatchItem>,
        currentSport: MatchModel?,
        onItemClick: (MatchModel) -> Unit,
    ) {
        Surface(
            color = LocalColorScheme.current.surface,
        ) {
            // The list fills the surface and marks currentSport as selected.
            MatchListContent(
                items = sports,
                onItemClick = onItemClick,
                modifier = Modifier.fillMaxSize(),
                selectedSport = currentSport,
            )
        }
    }

    /**
     * A null currentSport shows the generic picker title instead of a sport label.
     */
    @Composable
    internal fun SportsPickerHeader(
        onShowMenuClick: () -> Unit,
        isMenuVisible: MutableStateFlag<Boolean>,
        currentSport: MatchModel?,
    ) {
        // The arrow turns to 180 degrees while the menu is visible and back to 0 when it is
        // hidden, animated over 300 ms.
        val angle: Float by animateFloatAsState(
            targetValue = if (isMenuVisible.value) 180f else 0f,
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing,
            )
        )

        // The whole row is clickable, so a tap on the label, the gap or the arrow calls
        // onShowMenuClick. currentSport's label is used as a string resource id.
        Row(
            modifier = Modifier
                .clickable(onClick = onShowMenuClick),
            verticalAlignment = Alignment.Top
        ) {
            // One line keeps the header a single row.
            TextSurface.StyledText(
                text = stringResource(id = currentSport?.label ?: R.string.component_sportsPicker_title),
                style = LocalTypography.current.body,
                color = LocalColorScheme.current.onSurface,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            // A 6 dp gap between the label and the arrow.
            Spacer(modifier = Modifier.width(6.dp))
            // The row aligns its children to the top, but the icon centers itself vertically
            // beside the text.
            DrawableIcon(
                id = R.drawable.ic_arrow_down,
                size = IconSize.Fixed(24.dp, 24.dp),
                tint = LocalColorScheme.current.onSurface,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .rotate(angle),
            )
        }
    }
}
