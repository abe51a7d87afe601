/*
 * Builds the theme values a player stats row reads from the app's dimensions, colour scheme and
 * text styles. It also offers two small composables: text aligned inside a box, and a remote
 * image. Each current* function reads its CompositionLocal at call time, so it must be called
 * inside composition, and it picks up a changed theme on recomposition.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/** The theme values PlayerStatRow reads: margins, row colours, the label's style. */
class RowSpacing(val horizontalMargin: Dp, val cornerRadius: Dp)

class RowColors(val highlightBackground: Color, val rowBackground: Color, val labelText: Color)

class RowDimensions(val labelStyle: TextStyle)

@Composable
fun currentSpacing(): RowSpacing = RowSpacing(AppDimensions.screenHorizontalPadding, AppDimensions.cardCornerRadius)

/**
 * The highlight uses the scheme's secondaryBackground, rows use cardBackground, and labels use
 * secondaryText.
 */
@Composable
fun currentColors(): RowColors = LocalColorScheme.current.let { RowColors(it.secondaryBackground, it.cardBackground, it.secondaryText) }

@Composable
fun currentDimensions(): RowDimensions = RowDimensions(LocalTextStyles.current.labelSmall)

/** [text] placed by [alignment] in [modifier]. */
@Composable
fun LinkStyledText(text: String, style: TextStyle, color: Color, alignment: Alignment, modifier: Modifier = Modifier) {
    // The Box takes modifier's size and places the text by alignment inside it. For example,
    // Alignment.CenterEnd right-aligns the text.
    Box(modifier, contentAlignment = alignment) {
        Text(text, color = color, style = style)
    }
}

/** The image at [imageUrl] (RemoteImage's), nothing while there is none. */
@Composable
fun FallbackImage(imageUrl: String, modifier: Modifier) = RemoteImage(ImageUrl(imageUrl), modifier)
