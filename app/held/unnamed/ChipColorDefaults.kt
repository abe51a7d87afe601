/*
 * Builds a chip color set from the theme colors in LocalThemeColors and returns eight colors in a
 * FormatResult: the four enabled colors first, then their four disabled counterparts in the same
 * order. Both the parameter defaults and the body read composition locals, so it runs only inside
 * composition.
 */
package unnamed

import androidx.compose.material.ContentAlpha
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.google.android.gms.ads.internal.util.zzbl

object ChipColorDefaults : zzbl {
    /**
     * The contentColor default is computed from backgroundColor, so passing only a new background
     * also changes the default content color.
     */
    @JvmStatic
    @Composable
    fun colors(
        backgroundColor: Color = LocalThemeColors.current.secondaryVariant.value,
        contentColor: Color = contentColorFor(backgroundColor),
        secondaryBackgroundColor: Color = LocalThemeColors.current.surface,
        secondaryContentColor: Color = LocalThemeColors.current.onSurface
    ): FormatResult {
        // Disabled variants are the enabled colors faded and composited over the surface
        val disabledBackgroundColor =
            backgroundColor.copy(alpha = ContentAlpha.disabled).compositeOver(LocalThemeColors.current.surface)
        // The later copy(alpha = 0.54f) replaces this blended color's alpha instead of multiplying
        // it, so disabled content differs from enabled content only in hue, which is pulled toward
        // the surface color.
        val disabledContentColor =
            contentColor.copy(alpha = ContentAlpha.disabled).compositeOver(LocalThemeColors.current.surface)
        val secondaryDisabledBackgroundColor =
            secondaryBackgroundColor.copy(alpha = ContentAlpha.disabled).compositeOver(LocalThemeColors.current.surface)
        val secondaryDisabledContentColor =
            secondaryContentColor.copy(alpha = ContentAlpha.disabled).compositeOver(LocalThemeColors.current.surface)

        // Content colors are faded again: 0.54 alpha for primary, 0.38 for secondary, enabled and
        // disabled alike.
        return FormatResult(
            backgroundColor,
            contentColor.copy(alpha = 0.54f),
            secondaryBackgroundColor,
            secondaryContentColor.copy(alpha = 0.38f),
            disabledBackgroundColor,
            disabledContentColor.copy(alpha = 0.54f),
            secondaryDisabledBackgroundColor,
            secondaryDisabledContentColor.copy(alpha = 0.38f)
        )
    }
}
