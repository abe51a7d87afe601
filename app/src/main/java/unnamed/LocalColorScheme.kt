/*
 * Maps the colour names screens use onto ColorScheme's own members, so each alias is only a getter
 * reading the scheme it is called on; several aliases share one member, and changing a target
 * changes every screen that reads that alias.
 */
package unnamed

import androidx.compose.ui.graphics.Color

// The colours the app's screens read from LocalColorScheme (and LocalAppColors) under names
// ColorScheme keeps under others.
val ColorScheme.backgroundColor: Color get() = background
val ColorScheme.backgroundSecondary: Color get() = surface
/**
 * Odd rows take background and even rows surface, so alternating rows differ only when those two
 * scheme colours differ.
 */
val ColorScheme.oddRowBackground: Color get() = background
val ColorScheme.evenRowBackground: Color get() = surface
val ColorScheme.tabRowBackground: Color get() = background
val ColorScheme.menuBackground: Color get() = surface
val ColorScheme.iconBackground: Color get() = surfaceVariant
val ColorScheme.placeholderBackground: Color get() = surfaceVariant
/**
 * A function rather than a property, so callers write surfaceColor() with parentheses.
 */
fun ColorScheme.surfaceColor(): Color = surface
val ColorScheme.content: Color get() = onBackground
val ColorScheme.foregroundColor: Color get() = onBackground
val ColorScheme.defaultTextColor: Color get() = onBackground
val ColorScheme.headerText: Color get() = onBackground
val ColorScheme.menuContent: Color get() = onSurface
val ColorScheme.labelColor: Color get() = onSurfaceVariant
val ColorScheme.iconContent: Color get() = onSurfaceVariant
val ColorScheme.border: Color get() = divider
val ColorScheme.dividerColor: Color get() = divider
val ColorScheme.primaryColor: Color get() = primary
val ColorScheme.accentColor: Color get() = accent
val ColorScheme.cardBackgroundAlternate: Color get() = surfaceVariant
val ColorScheme.foreground: Color get() = onBackground
val ColorScheme.logoTint: Color get() = onBackground
val ColorScheme.textSecondary: Color get() = secondaryText
/**
 * Inactive favourites use onSurfaceVariant while active ones use accent.
 */
val ColorScheme.favouriteInactive: Color get() = onSurfaceVariant
val ColorScheme.highlight: Color get() = primary
val ColorScheme.linkText: Color get() = primary
val ColorScheme.favourite: Color get() = accent
