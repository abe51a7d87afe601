/*
 * Draws a dialog card as a Surface and places RatingSheetContent inside it. The card fills the
 * available width up to 560 dp and is bounded by the given maxHeight. The caller supplies its
 * shape, color, optional border and elevation, and the card is tagged "dialog" so tests can find
 * it.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DialogContent(
    maxHeight: Dp,
    horizontalPadding: Dp,
    shape: Shape,
    containerColor: Color,
    border: BorderStroke?,
    shadowElevation: Dp,
    style: RatingStarStyle,
    headerContent: @Composable SheetContentScope.() -> Unit,
    bodyContent: @Composable RatingSheetBodyScope.() -> Unit,
) {
    // The size bounds come before the padding in the chain, so the horizontal inset is taken from
    // inside the 560 dp limit rather than added to it.
    Surface(
        modifier = androidx.compose.foundation.layout.i.r(
            Modifier
                .fillMaxWidth()
                .sizeIn(maxWidth = 560.dp, maxHeight = maxHeight)
                .padding(horizontal = horizontalPadding)
                .dialogModifier()
        ).testTag("dialog"),
        shape = shape,
        color = containerColor,
        border = border,
        elevation = shadowElevation
    ) {
        // The header and body lambdas are passed on uncalled, so their receiver scopes must come
        // from RatingSheetContent.
        RatingSheetContent(
            style,
            headerContent,
            bodyContent
        )
    }
}
