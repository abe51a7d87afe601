/*
 * Draws a clickable Material surface that acts as a button and lays out its content in a padded
 * row. ContentSurface turns its colors, elevation and interaction source into arguments for a
 * clickable Surface. FlatContentSurface calls it with no elevation, no border, the theme's small
 * shape and flat defaults.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation

/**
 * Both the fill and the content color come from the colors for the current enabled state.
 * Role.Button is added to the semantics so accessibility services report the surface as a button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContentSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    elevation: ButtonElevation? = ContentSurfaceDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ContentSurfaceDefaults.colors(),
    contentPadding: PaddingValues = ContentSurfaceDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Falls back to one remembered source so the elevation and the Surface observe the same
    // presses across recompositions.
    val resolvedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    // Read by delegation so a change in the color state recomposes this surface.
    val contentColor by colors.contentColor(enabled)
    // A null elevation gives a 0.dp shadow. Otherwise the elevation depends on enabled and on the
    // interactions in the shared source. The background color is read once through value rather
    // than by delegation.
    Surface(
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Button },
        enabled = enabled,
        shape = shape,
        color = colors.backgroundColor(enabled).value,
        contentColor = contentColor.copy(alpha = 1f),
        border = border,
        elevation = elevation?.elevation(enabled, resolvedInteractionSource)?.value ?: 0.dp,
        interactionSource = resolvedInteractionSource,
    ) {
        // Content alpha follows the content color, while the surface itself uses it fully opaque.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            // Padding sits on the inner Row, so it insets only the content while the shape and the
            // click area still span the whole surface. For example, a content color with alpha
            // 0.38 draws the content at 0.38 alpha.
            Row(modifier = Modifier.padding(contentPadding), content = content)
        }
    }
}

/**
 * The shape here is fixed, so callers can't change it. The enabled value is passed through, so the
 * flat colors still decide how the disabled state looks.
 */
@Composable
fun FlatContentSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ContentSurfaceDefaults.flatColors(),
    contentPadding: PaddingValues = ContentSurfaceDefaults.FlatContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Flat variant with no elevation or border; ContentSurface creates its own interaction source.
    ContentSurface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = null,
        elevation = null,
        shape = MaterialTheme.shapes.small,
        border = null,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}
