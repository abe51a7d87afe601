/*
 * Draws one list row made of an icon, an 8 dp gap and a text label, laid out from the start and
 * centred vertically. The row is built inside an ItemRowScope, so its width comes from the weight
 * it claims there.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ArticleItemScreen {
    const val ITEM_PADDING = 16.0f

    @Composable
    fun ItemRowScope.ArticleItem(iconRes: Int, labelRes: Int) {
        // Weight 1 with fill set to true makes the row take its full share of the parent's space,
        // and fillMaxWidth then stretches the row across that share.
        var rowModifier = Modifier
            .weight(1.0f, true)
            .fillMaxWidth()
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ITEM_PADDING is passed as both values of the padding spec, and the icon sits in a 20
            // dp box that wrapContentSize centres it within.
            PaddedLabel(
                icon = iconRes,
                padding = LabelSpec.PaddingSpec(ITEM_PADDING, ITEM_PADDING),
                color = LocalColorScheme.current.iconTint(),
                modifier = Modifier
                    .size(20.dp)
                    .wrapContentSize(Alignment.Center)
            )

            var spacerModifier = Modifier
                .width(8.dp)
            SpacerBox(spacerModifier)

            val label = getString2(labelRes)

            StyledText(
                text = label,
                style = LocalAppTypography.current.label()
            )
        }
    }
}
