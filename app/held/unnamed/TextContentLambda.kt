/*
 * Composable content that shows the text at full width with 16dp padding, in the theme's regular
 * typography and text color, aligned to the start, through LinkStyledText.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TextContentLambda(private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp)
            // Typography and colors are read from composition locals, and each read is wrapped in
            // its own replaceable group.
            composer.startReplaceableGroup(1859588748)
            val sourceProvider = composer.consume(LocalAppTypography.key)
                    as AppTypography
            composer.endReplaceableGroup()
            val textStyle = sourceProvider.getRegular()
            composer.startReplaceableGroup(1225318091)
            val compositionLocal = composer.consume(LocalColorScheme.key)
                    as ColorScheme
            composer.endReplaceableGroup()
            val l = compositionLocal.getTextColor()
            val alignment = Alignment.Companion.start
            // Only the text, style, modifier, color and start alignment are set; the other
            // arguments are left at zero, null, true or 0f.
            LinkStyledTextKt.LinkStyledText(
                text,
                textStyle,
                modifier,
                l,
                0L,
                0L,
                0L,
                null,
                alignment,
                0L,
                true,
                0.0f,
                composer,
                100663680,
                6,
                2800
            )
        }
    }
}
