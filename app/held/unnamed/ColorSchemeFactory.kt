/*
 * Builds a ThemedSwitchColors from eleven caller-supplied colors plus ten values derived from the
 * current ThemeColors4. The derived values come from ColorValue.withAlpha applied to the theme's
 * on-surface color, to trackColor, or to colors that already went through withAlpha. The theme's
 * background color is passed through unchanged. It must run inside composition because it reads
 * composition locals.
 */
package unnamed

import androidx.compose.runtime.Composable

object ColorSchemeFactory {
  @Composable
  fun buildColorScheme(
    containerColor: Long,
    heading: Long,
    body: Long,
    label: Long,
    icon: Long,
    primaryText: Long,
    background: Long,
    disabledOverlay: Long,
    dividerColor: Long,
    thumbColor: Long,
    trackColor: Long,
  ): ThemedSwitchColors {
    // The cast throws ClassCastException if the provided value is not a ThemeColors4.
    val colors: ThemeColors4 = ContentColorKey.current as ThemeColors4
    // This value is passed to the constructor twice, in the ninth and eleventh argument positions.
    val primaryTextColor: Long = ColorValue.withAlpha(colors.getOnSurface(), 0.54F)
    // The content color's luminance is read, but the disabled alpha stays 0.38 either way.
    val contentColor: Long = SizeHolder.zeroSize.current.value
    if (colors.isLight()) {
      ColorPacking.luminance(contentColor)
    } else {
      ColorPacking.luminance(contentColor)
    }

    // Disabled container uses the 38% alpha variant of the primary text color.
    val disabledContainerColor: Long = ColorValue.withAlpha(primaryTextColor, 0.38F)
    // Unselected text uses 54% alpha of the on-surface color.
    val unselectedTextColor: Long = ColorValue.withAlpha(colors.getOnSurface(), 0.54F)
    val contentColor2: Long = SizeHolder.zeroSize.current.value
    if (colors.isLight()) {
      ColorPacking.luminance(contentColor2)
    } else {
      ColorPacking.luminance(contentColor2)
    }

    val disabledUnselectedTextColor: Long = ColorValue.withAlpha(unselectedTextColor, 0.38F)
    val backgroundColor: Long = colors.getBackground()
    val contentColor3: Long = SizeHolder.zeroSize.current.value
    if (colors.isLight()) {
      ColorPacking.luminance(contentColor3)
    } else {
      ColorPacking.luminance(contentColor3)
    }

    val disabledTrackColorVariant: Long = ColorValue.withAlpha(trackColor, 0.38F)
    val backgroundColor2: Long = colors.getBackground()
    val onSurfaceColor: Long = colors.getOnSurface()
    val contentColor4: Long = SizeHolder.zeroSize.current.value

    // Medium alpha, chosen from the theme lightness and the content color's luminance.
    val alpha: Float
    // For example, a light theme with content luminance 0.8 gives 0.74, and a dark theme with
    // luminance 0.2 also gives 0.74. A luminance of exactly 0.5 gives 0.6 in either theme.
    if (if (colors.isLight()) {
        (ColorPacking.luminance(contentColor4) > 0.5)
      } else {
        (ColorPacking.luminance(contentColor4) < 0.5)
      }) {
      alpha = 0.74F
    } else {
      alpha = 0.6F
    }

    // The on-surface color at the medium alpha, which is also the base for disabledThumbColor.
    val disabledTrackColor: Long = ColorValue.withAlpha(onSurfaceColor, alpha)
    val contentColor5: Long = SizeHolder.zeroSize.current.value
    if (colors.isLight()) {
      ColorPacking.luminance(contentColor5)
    } else {
      ColorPacking.luminance(contentColor5)
    }

    // Derive a translucent thumb color using 38% alpha.
    val disabledThumbColor: Long = ColorValue.withAlpha(disabledTrackColor, 0.38F)
    // The argument order differs from the parameter order. disabledOverlay follows dividerColor,
    // and body, thumbColor and trackColor come after the first derived background color. Keep each
    // position aligned with the ThemedSwitchColors constructor when editing.
    return ThemedSwitchColors(containerColor, heading, label, icon, primaryText, background, dividerColor, disabledOverlay, primaryTextColor, disabledContainerColor, primaryTextColor, unselectedTextColor, disabledUnselectedTextColor, backgroundColor, body, thumbColor, trackColor, disabledTrackColorVariant, backgroundColor2, disabledTrackColor, disabledThumbColor)
  }
}
