/*
 * Compose UI for one match card in two forms chosen by ExpandState: a compact tag with a one-line
 * title, or a detailed card with an image, a three-line title and top corners that are rounded
 * while the card is selected. Both forms wrap a CardSurface and pass enabled and backgroundColor
 * through. Both report clicks with the whole data object, and both show a LabelledRow only when
 * data has a first label.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text

/**
 * Corner radius in dp for the top corners of a selected detailed card.
 */
const val spacing: Float = 12.0f

/**
 * Chooses the form from expandState; selected affects only the detailed form, and the background
 * defaults to the theme's card color.
 */
@Composable
fun MatchSelector(
    expandState: ExpandState,
    data: MatchCardData,
    onClick: (MatchCardData) -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    enabled: Boolean = true,
    backgroundColor: Color = defaultContentColor(),
) {
    when (expandState) {
        ExpandState.Expanded -> MatchDetails(data, onClick, modifier, selected, backgroundColor, enabled)
        ExpandState.Collapsed -> MatchTag(data, onClick, enabled, backgroundColor, modifier)
    }
}

@Composable
fun MatchTag(
    data: MatchCardData,
    onClick: (MatchCardData) -> Unit,
    enabled: Boolean,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // Only the first label is shown, and an empty labels list hides the row.
    val fan = data.labels.firstOrNull()

    CardSurface(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .background(backgroundColor, RectangleShape)
        ),
        color = backgroundColor,
        enabled = enabled,
    ) {
        Column(
            modifier = Modifier
                .background(backgroundColor, RectangleShape)
                .fillMaxWidth(1f)
                .clickable(onClick = { onClick(data) }),
        ) {
            // One line keeps the collapsed tag the same height whatever the title's length.
            Text(
                data.title,
                maxLines = 1,
                minLines = 1,
                style = LocalTextStyles.current.mediumStyle,
            )

            if (fan != null) {
                LabelledRow(
                    fan,
                    style = LocalTextStyles.current.regularStyle,
                    label = data.highlight,
                )
            }
        }
    }
}

@Composable
fun MatchDetails(
    data: MatchCardData,
    onClick: (MatchCardData) -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    backgroundColor: Color,
    enabled: Boolean,
) {
    val fan = data.labels.firstOrNull()

    CardSurface(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                // Top corners are only rounded while the card is selected
                .clip(
                    RoundedCornerShape(
                        topStart = if (selected) spacing.dp else 0.dp,
                        topEnd = if (selected) spacing.dp else 0.dp,
                    )
                )
                .background(backgroundColor, RectangleShape)
        ),
        color = backgroundColor,
        enabled = enabled,
    ) {
        // Remembered per onClick and data pair, so the lambda is rebuilt only when either of them
        // changes.
        val clickAction = remember(onClick, data) {
            {
                onClick(data)
            }
        }

        Column(
            modifier = Modifier
                .background(backgroundColor, RectangleShape)
                .fillMaxWidth(1f)
                .clickable(
                    onClick = clickAction
                )
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 20.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NetworkImage(
                modifier = Modifier.fillMaxWidth(1f).aspectRatio(1.7680413f),
                imageUrl = data.imageUrl,
                size = ImageSize.Big,
            ) {
                // Placeholder content handed to NetworkImage, built from the same data.
                MatchImagePlaceholder(data)
            }

            Spacer(Modifier.height(14.dp))

            // Always three lines, so cards with short and long titles keep the same height.
            Text(
                data.title,
                maxLines = 3,
                minLines = 3,
                style = LocalTextStyles.current.mediumStyle,
            )

            if (fan != null) {
                // The gap is added only together with the row, so a card with no labels ends right
                // after the title.
                Spacer(Modifier.height(10.dp))

                LabelledRow(
                    fan,
                    style = LocalTextStyles.current.regularStyle,
                    label = data.highlight,
                )
            }
        }
    }
}

/**
 * Default background color of a match card, taken from the app colors.
 */
@Composable
fun defaultContentColor(): Color {
    // Read from LocalColorScheme, so it follows whatever scheme is provided higher up in the
    // composition.
    return LocalColorScheme.current.cardBackground
}
