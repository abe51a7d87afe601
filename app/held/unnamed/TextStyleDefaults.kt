/*
 * Holds two preset style objects built by ScopeHandle.withColors, one over the dark theme colors
 * and one over the light theme colors, each assigning palette or scheme colors to named slots. The
 * light set fills several slots that the dark set leaves out, and the dark set gets whatever
 * defaults withColors has for those omitted arguments.
 */
package unnamed

internal object TextStyleDefaults {
    /**
     * Dark variant: most slots use the secondary palette color, surface goes to the tag, rank and
     * track slots, and background goes to subtitle and time text.
     */
    internal val titleTextStyle =
        ScopeHandle.withColors(
            location = ThemeColors3.darkColors,
            imageUrl = ColorPalette.colorSecondary,
            primaryTextColor = LocalColorScheme.primaryDefault,
            tagColor = ColorPalette.colorSurface,
            subtitleColor = ColorPalette.colorBackground,
            sourceType = ColorPalette.colorSecondary,
            state = ColorPalette.colorSecondary,
            timeText = ColorPalette.colorBackground,
            footerSurfaceColor = ColorPalette.colorSecondary,
            rankTextColor = ColorPalette.colorSurface,
            caption = 0xFFFBFBFB.toLong().toComposeColor(),
            labelTextColor = ColorPalette.colorSecondary,
            trackColor = ColorPalette.colorSurface,
            headlineColor = LocalColorScheme.secondaryDefault,
            emphasis = ColorPalette.colorSecondary,
        )

    /**
     * Light variant: uses the scheme primary color for imageUrl and state and adds on-color,
     * container, button, overline and typography slots; caption keeps the same fixed ARGB literal
     * as the dark set.
     */
    internal val bodyTextStyle =
        ScopeHandle.withColors(
            location = ThemeColors3.lightColors,
            imageUrl = LocalColorScheme.primaryDefault,
            primaryTextColor = ColorPalette.colorSecondary,
            subtitleColor = ColorPalette.colorBackground,
            sourceType = ColorPalette.colorSecondary,
            state = LocalColorScheme.primaryDefault,
            timeText = ColorPalette.colorBackground,
            footerSurfaceColor = ColorPalette.colorSecondary,
            rankTextColor = ColorPalette.colorSurface,
            caption = 0xFFFBFBFB.toLong().toComposeColor(),
            classicOnColor = ColorPalette.colorPrimary,
            topContainerColor = ColorPalette.colorSecondary,
            textAboveContentColor = ColorPalette.colorTertiary,
            buttonTextColor = ColorPalette.colorSurface,
            overlineTextColor = ColorPalette.colorSurface,
            trackColor = ColorPalette.colorSurface,
            typography = ColorPalette.colorPrimary,
            headlineColor = ColorPalette.colorSecondary,
            emphasis = ColorPalette.colorSecondary,
        )
}
