/*
 * Measures the pixel size of text laid out with a given style, density, font resolver and line
 * limit. The default measurement uses ten "H" characters on one line as a reference size.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

internal object TextMeasurer {

    private val placeholderText: String = "H".repeat(10)

    /**
     * Measures the text using the specific constraints and text.
     */
    fun measureSize(
        style: TextStyle,
        density: DensityConverter,
        fontFamilyResolver: FontFamilies.FontFamilyResolver,
        text: String,
        maxLines: Int
    ): IntSize {
        // Lays out with default Constraints(), no span styles and no ellipsis, so the size
        // reflects the text itself within maxLines.
        val TextLayoutResult = TextLayoutBuilder.layout(
            text = text,
            style = style,
            constraints = Constraints(),
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            spanStyles = emptyList(),
            maxLines = maxLines,
            ellipsis = false,
        )
        // Both dimensions are rounded up, so the integer box is never smaller than the laid-out
        // text.
        return IntSize(TextLayoutResult.layout.width.ceilToInt(), TextLayoutResult.height.ceilToInt())
    }

    /**
     * Gives a one-line reference size from the placeholder text rather than real content.
     */
    fun measureDefault(
        style: TextStyle,
        density: DensityConverter,
        fontFamilyResolver: FontFamilies.FontFamilyResolver
    ): IntSize = measureSize(style, density, fontFamilyResolver, placeholderText, 1)
}
