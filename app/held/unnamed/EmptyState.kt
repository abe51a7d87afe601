/*
 * Both composables reserve a fixed text height by stacking a transparent placeholder of repeated
 * "Empty" lines under the real text in one Box. The Box takes the size of the larger child, so
 * short or empty text still occupies the height of the requested line count. The placeholder uses
 * the same style, size, line height and line limits as the text it reserves room for. Everything
 * except the text, its colour and the semantics block is shared between both children.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/**
 * Shows [text] over transparent "Empty" lines, so that the box keeps the height of [lines] lines.
 */
@Composable
fun EmptyContent(
    text: AnnotatedString,
    style: TextStyle,
    lines: Int,
    alignment: Alignment,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    color: Long = LocalColorScheme.current.defaultTextColor(),
    fontSize: Long = TextUnit.UNSPECIFIED,
    lineHeight: Long = TextUnit.UNSPECIFIED,
    textDecoration: TextDecorationFlags? = null,
    overflow: Int = Int.MIN_VALUE,
    letterSpacing: Long = TextUnit.UNSPECIFIED,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    minLines: Int = 1,
    slots: SerializableMap<String, ContentSlot> = PersistentHashMap2.empty()
) {
    // One "Empty" is always written, and each extra line adds another. For example, lines = 3
    // gives "Empty\nEmpty\nEmpty", while 0 or a negative count still gives a single line.
    val emptyLines = (lines - 1).coerceAtLeast(0)
    val emptyText = buildString {
        append("Empty")
        repeat(emptyLines) {
            append("\nEmpty")
        }
    }
    // The Box gets contentModifier and both texts get modifier. maxLines also applies to the
    // placeholder, so maxLines = 2 with lines = 4 reserves only two lines.
    Box(modifier = contentModifier, contentAlignment = alignment) {
        // Transparent placeholder that reserves the height of the lines.
        BasicTextStyled(
            text = emptyText,
            style = style,
            color = ColorValue.Transparent,
            fontSize = fontSize,
            lineHeight = lineHeight,
            textDecoration = textDecoration,
            overflow = overflow,
            letterSpacing = letterSpacing,
            maxLines = maxLines,
            softWrap = softWrap,
            minLines = minLines,
            modifier = modifier.then(Modifier.semantics { })
        )
        // This is declared after the placeholder, so it draws over it at the same alignment.
        BasicAnnotatedTextStyled(
            text = text,
            style = style,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            lineHeight = lineHeight,
            textDecoration = textDecoration,
            overflow = overflow,
            letterSpacing = letterSpacing,
            maxLines = maxLines,
            softWrap = softWrap,
            minLines = minLines,
            slots = slots,
        )
    }
}

/**
 * Shows [text] over transparent "Empty" lines, so that the box keeps the height of [lines] lines.
 */
@Composable
fun EmptyTextContent(
    text: String,
    style: TextStyle,
    lines: Int,
    alignment: Alignment,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    color: Long = LocalColorScheme.current.defaultTextColor(),
    fontSize: Long = TextUnit.UNSPECIFIED,
    lineHeight: Long = TextUnit.UNSPECIFIED,
    textDecoration: TextDecorationFlags? = null,
    overflow: Int = Int.MIN_VALUE,
    letterSpacing: Long = TextUnit.UNSPECIFIED,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    minLines: Int = 1
) {
    // Same line-count rule as the annotated version: at least one "Empty" line.
    val emptyLines = (lines - 1).coerceAtLeast(0)
    val emptyText = buildString {
        append("Empty")
        repeat(emptyLines) {
            append("\nEmpty")
        }
    }

    // This matches the annotated version, except it takes no slots and the text is a plain String.
    Box(modifier = contentModifier, contentAlignment = alignment) {
        // Transparent placeholder that reserves the height of the lines.
        BasicTextStyled(
            text = emptyText,
            style = style,
            color = ColorValue.Transparent,
            fontSize = fontSize,
            lineHeight = lineHeight,
            textDecoration = textDecoration,
            overflow = overflow,
            letterSpacing = letterSpacing,
            maxLines = maxLines,
            softWrap = softWrap,
            minLines = minLines,
            modifier = modifier.then(Modifier.semantics { })
        )

        // Visible text comes last so it paints over the transparent placeholder.
        BasicTextStyled(
            text = text,
            style = style,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            lineHeight = lineHeight,
            textDecoration = textDecoration,
            overflow = overflow,
            letterSpacing = letterSpacing,
            maxLines = maxLines,
            softWrap = softWrap,
            minLines = minLines,
        )
    }
}
