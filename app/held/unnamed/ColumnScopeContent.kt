/*
 * Draws a spacer of the theme's section spacing, then a full-width card holding the legend items
 * and a trailing 8dp spacer.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class ColumnScopeContent(val content: ImmutableList<StandingsData.Legend>) {
    @Composable
    operator fun invoke(modifier: ModifierDecorator) {
        Spacer(
            Modifier.height(LocalDimens.current.sectionSpacing)
        )

        // Modifier order matters here. Clipping comes before the background so the color fills
        // only the rounded shape. Padding comes after the background so the 16dp inset lies inside
        // the colored card rather than around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(LocalDimens.current.cornerRadius))
                .background(LocalColorScheme.current.cardBackground, RectangleShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LegendItems(content)

            Spacer(
                Modifier.height(8.dp)
            )
        }
    }
}
