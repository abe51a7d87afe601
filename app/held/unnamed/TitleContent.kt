/*
 * Composable body for the head-to-head title. Unless the composer can skip, it passes the
 * page_match_headToHead_title string through uppercaseAndStartGroup with Locale.ROOT. It then
 * draws the string as StyledText in the theme's text color and body style, on a background of the
 * theme's background color in the standard shape, with layout.g.g applied using
 * AppSpacing.pageHorizontalSpacing and 18.
 */
package unnamed

import java.util.Locale
import androidx.compose.runtime.Composer

public class TitleContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val string: String = uppercaseAndStartGroup(
                resourceString(com.nornera.mobile.android.feature.sportsdata.ui.R.string.page_match_headToHead_title, composer),
                Locale.ROOT,
                "toUpperCase(...)",
                composer,
                1225318091
            )
            val colorsLocal = AppLocals.colors
            val colors = composer.consume(colorsLocal) as AppColors
            // No startReplaceGroup comes before this call in this method, so the group it closes
            // must already be open when uppercaseAndStartGroup returns; keep the two calls
            // together.
            composer.endReplaceGroup()
            val textColor = colors.textColor()
            composer.startReplaceGroup(1859588748)
            val typography = composer.consume(TypographyLocals.typography) as AppTypography
            composer.endReplaceGroup()
            val style = typography.bodyStyle()
            val modifierBase = androidx.compose.ui.e.a.b
            composer.startReplaceGroup(1225318091)
            // The colors are read a second time here for the background. Both reads use the same
            // colorsLocal, and each sits inside its own group.
            val backgroundColors = composer.consume(colorsLocal) as AppColors
            composer.endReplaceGroup()
            val modifier = androidx.compose.foundation.layout.i.d(
                androidx.compose.foundation.a.b(modifierBase, backgroundColors.backgroundColor(), DefaultShapes.standard),
                1.0f
            )
            composer.startReplaceGroup(1045258372)
            composer.consume(SpacingLocals.spacing) as AppSpacing
            composer.endReplaceGroup()
            StyledText(
                string, style,
                androidx.compose.foundation.layout.g.g(modifier, AppSpacing.pageHorizontalSpacing, 18),
                textColor, 0L, 0L, null, 0, 0L, 0, false, 0, null, composer, 0, 0, 8176
            )
        }
    }

    public companion object {
        @JvmField
        public val instance: TitleContent = TitleContent()
    }
}
