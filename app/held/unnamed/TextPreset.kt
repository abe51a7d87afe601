/*
 * Wraps Compose BasicText in composables that override size, spacing, decoration, alignment and
 * line height on a base TextStyle through rememberTextStyle, and pass color as a producer that
 * reads a State. StyledText and BasicTextStyled take plain values, and AnimatedTextWithState
 * unwraps State arguments and forwards them to StyledText. LinkStyledText wraps its values in
 * State and hands them to AnimatedText. AnimatedText draws one ellipsized line and, when autoSize
 * is set, shrinks the font step by step until the text fits the measured width, caching the result
 * per constraints.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.takeOrElse
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * Same path as StyledText, but it takes an AnnotatedString and passes inlineContent through, so
 * placeholders in the text can be filled by composables.
 */
@Composable
fun BasicTextStyled(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = LocalThemeColors.current.contentColor,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val mergedStyle = rememberTextStyle(style, fontSize, lineHeight, letterSpacing, textDecoration, textAlign)
    // The producer lambda reads the color from this State, so BasicText gets the latest color
    // whenever it calls it.
    val currentColor = rememberUpdatedState(color)
    val colorProducer: () -> Color = { currentColor.value }

    BasicText(
        text = text,
        modifier = modifier,
        style = mergedStyle,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        color = colorProducer
    )
}

/**
 * Builds the style and wraps it and the color in State, then delegates to AnimatedText. The result
 * is always one line with ellipsis, and textAlign stays unspecified.
 */
@Composable
fun LinkStyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = LocalThemeColors.current.contentColor,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    autoSize: AutoSizeOptions? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = false,
    alpha: Float = 0.95f,
) {
    // rememberUpdatedState keeps one State object whose value is replaced on each recomposition,
    // so AnimatedText always reads the newest style.
    val styleState = rememberUpdatedState(
        rememberTextStyle(style, fontSize, lineHeight, letterSpacing, textDecoration)
    )
    val colorState = rememberUpdatedState(color)
    AnimatedText(text, styleState, colorState, modifier, minFontSize, autoSize, softWrap, alpha)
}

@Composable
fun AnimatedText(
    text: String,
    style: State<TextStyle>,
    styleSked: State<Color>,
    modifier: Modifier = Modifier,
    minFontSize: TextUnit = TextUnit.Unspecified,
    autoSize: AutoSizeOptions? = null,
    softWrap: Boolean = false,
    alpha: Float = 0.95f,
) {
    // With autoSize set, fitting starts from autoSize.maxFontSize. Otherwise the incoming style is
    // used unchanged.
    val baseStyle = rememberInputState(autoSize) {
        autoSize?.let { style.value.copy(fontSize = it.maxFontSize) } ?: style.value
    }
    // An unspecified minFontSize falls back to the starting size, so the loop condition fails at
    // once and no shrinking happens.
    val lowerBound = rememberInputState(minFontSize) {
        minFontSize.takeOrElse { baseStyle.value.fontSize }
    }
    // Last constraints together with the style that was fitted into them
    var lastFit = remember<Pair<Constraints, TextStyle>?> { null }
    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current

    BoxWithConstraints(modifier = modifier) {
        // Only this local variable changes on assignment, and the remembered value stays null. The
        // cache therefore starts empty whenever AnimatedText recomposes, and serves repeated
        // measure passes in between.
        val cached = lastFit
        // Equal constraints reuse the stored style without measuring the text again.
        val fittedStyle = if (cached != null && cached.first == constraints) {
            cached.second
        } else {
            // Shrinking needs alpha below 1 so each step gets smaller, and a bounded width so
            // maxWidth is finite. Both sizes must be sp, because comparing TextUnits of different
            // types throws.
            var candidate = baseStyle.value
            val minSize = lowerBound.value
            // Shrink the font by the given ratio until the text fits the available width
            if (autoSize != null && !softWrap && alpha < 1f && constraints.hasBoundedWidth &&
                candidate.fontSize.isSp && minSize.isSp
            ) {
                // maxIntrinsicWidth is the single-line width in pixels. Example: with 20sp start,
                // 12sp minimum and alpha 0.95, the sizes go 20, 19, 18.05, 17.15, and so on, until
                // the text fits or 12sp is reached.
                while (candidate.fontSize > minSize &&
                    ParagraphIntrinsics(
                        text = text,
                        style = candidate,
                        density = density,
                        fontFamilyResolver = fontFamilyResolver,
                    ).maxIntrinsicWidth > constraints.maxWidth
                ) {
                    val shrunk = candidate.fontSize * alpha
                    // Clamping to minSize ends the loop, because the size is then no longer above
                    // it. This also holds for an alpha of zero or below.
                    candidate = candidate.copy(fontSize = if (shrunk < minSize) minSize else shrunk)
                }
            }
            // The style is stored even when no shrinking was attempted, so later passes with the
            // same constraints skip this branch.
            lastFit = constraints to candidate
            candidate
        }

        val colorProducer: () -> Color = { styleSked.value }
        BasicText(
            text = text,
            style = fittedStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = colorProducer
        )
    }
}

/**
 * Reading both State values here ties recomposition to them. fontSize, letterSpacing and
 * lineHeight are not passed, so StyledText uses its unspecified defaults.
 */
@Composable
fun AnimatedTextWithState(
    text: String,
    style: State<TextStyle>,
    styleSked: State<Color>,
    modifier: Modifier = Modifier,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val mergedStyle = style.value
    val color = styleSked.value
    StyledText(
        text = text,
        style = mergedStyle,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Plain-String variant, with no inline content.
 */
@Composable
fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = LocalThemeColors.current.contentColor,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val mergedStyle = rememberTextStyle(style, fontSize, lineHeight, letterSpacing, textDecoration, textAlign)
    val currentColor = rememberUpdatedState(color)
    val colorProducer: () -> Color = { currentColor.value }

    BasicText(
        text = text,
        modifier = modifier,
        style = mergedStyle,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        color = colorProducer
    )
}

/**
 * copy replaces each listed field with the argument exactly as given, including unspecified or
 * null values. The result is recomputed only when one of the six keys changes.
 */
@Composable
fun rememberTextStyle(
    style: TextStyle,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign = TextAlign.Unspecified,
): TextStyle = remember(style, fontSize, letterSpacing, textDecoration, textAlign, lineHeight) {
    style.copy(
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight
    )
}
