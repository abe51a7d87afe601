/*
 * Draws a placeholder app icon: a full-width rectangle whose height follows a fixed
 * width-to-height ratio, filled with a colour chosen from the page style, with a tinted, padded
 * icon centred in it. The three public wrappers differ only in the ratio they pass to
 * AppIconImage.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.nornera.mobile.android.common.ui.R

@Composable
fun AppIcon(
    modifier: Modifier = Modifier,
    style: PageStyle = PageStyle.Default,
) = AppIconImage(
    modifier = modifier,
    ratio = 6f,
    style = style,
)

@Composable
fun SmallAppIcon(
    modifier: Modifier = Modifier,
    style: PageStyle = PageStyle.Default,
) = AppIconImage(
    modifier = modifier,
    ratio = 2f,
    style = style,
)

@Composable
fun LargeAppIcon(
    modifier: Modifier = Modifier,
    style: PageStyle = PageStyle.Default,
) = AppIconImage(
    modifier = modifier,
    ratio = 1.2f,
    style = style,
)

@Composable
fun AppIconImage(
    modifier: Modifier,
    ratio: Float,
    style: PageStyle,
) {
    // The Error style reads its colour from ColorValue, while the other two styles read theirs
    // from the theme colours.
    val backgroundColor = when (style) {
        PageStyle.Default -> AppTheme.colors.placeholderBackground()
        PageStyle.Error -> ColorValue.errorPlaceholder
        PageStyle.NoImage -> AppTheme.colors.placeholderBackgroundVariant()
    }
    // aspectRatio is width over height and is applied after fillMaxWidth, so a 360-wide box is 60
    // high at ratio 6f, 180 at 2f and 300 at 1.2f.
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = Shapes.rectangle,
            )
            .fillMaxWidth()
            .aspectRatio(ratio),
        contentAlignment = Alignment.Center,
    ) {
        PaddedLabel(
            resId = R.drawable.alias_appIcon,
            paddingSpec = PaddingSpec(
                horizontal = 160,
                vertical = 56
            ),
            tint = AppTheme.colors.placeholderIconTint(),
        )
    }
}
