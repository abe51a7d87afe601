/*
 * Provides three composable clickable elements that read the corner radius, padding and button
 * height from shared theme locals. ClickableText builds its own clipped, tinted box and handles
 * the enabled state itself. ClickableContainer instead hands click handling, shape and colours to
 * ContentSurface and fixes the height to the button height. ClickableLabel is ClickableContainer
 * with a single small-label Text inside.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.material.Text

@Composable
public fun ClickableText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textColor: Color = DefaultTextColor,
    textStyle: TextStyle = LocalTextStyles.current.labelSmall,
    enabledBackgroundColor: Color = LocalColorScheme.current.background,
    disabledBackgroundColor: Color = enabledBackgroundColor,
    disabledAlpha: Float = 0.75F,
    shape: Shape = RoundedCornersFactory.ofUniform(LocalDimensions.current.cornerRadius),
    horizontalPadding: Dp = LocalDimensions.current.horizontalPadding
) {
    // A disabled label changes both the background colour and the box's alpha; with the defaults
    // only the alpha differs, because disabledBackgroundColor defaults to enabledBackgroundColor.
    val color = if (enabled) enabledBackgroundColor else disabledBackgroundColor
    val alpha = if (enabled) 1.0F else disabledAlpha
    // The clip comes before the background, so the fill follows shape; RectangleShape suffices for
    // the background because the clip already rounds it. The alpha fades the text along with the
    // fill.
    val resolvedModifier = Modifier.clip(shape).alpha(alpha).background(color, RectangleShape)
    // The caller's modifier is applied outermost, and padding comes after clickable, so the padded
    // area around the text also receives clicks.
    Box(
        modifier = modifier.then(
            resolvedModifier
                .defaultMinSize(minHeight = LocalDimensions.current.buttonHeight)
                // Only an enabled label reacts to clicks
                .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(horizontal = horizontalPadding)
        ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = textStyle,
            color = textColor,
            textAlign = TextAlign.Center
        )
    }
}

@ExperimentalApi
@Composable
public fun ClickableContainer(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalColorScheme.current.background,
    content: @Composable (() -> Unit)
) {
    // The height is fixed to buttonHeight, whereas ClickableText only sets it as a minimum.
    val resolvedModifier = modifier.then(Modifier.height(LocalDimensions.current.buttonHeight))
    ContentSurface(
        onClick = onClick,
        modifier = resolvedModifier,
        shape = RoundedCornersFactory.ofUniform(LocalDimensions.current.cornerRadius),
        colors = ContentSurfaceDefaults.colors(backgroundColor),
        contentPadding = PaddingValues(horizontal = LocalDimensions.current.horizontalPadding)
    ) {
        content()
    }
}

@ExperimentalApi
@Composable
public fun ClickableLabel(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = DefaultTextColor
) {
    // The label keeps ClickableContainer's default background; only the text colour can be
    // changed.
    ClickableContainer(onClick = onClick, modifier = modifier) {
        Text(text = text, style = LocalTextStyles.current.labelSmall, color = color)
    }
}
