/*
 * Converts app text models into Compose text: span lists into one AnnotatedString, ItemName values
 * into strings, plus a style copy with pinned spacing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

/**
 * Fixed values around the given style: zero baseline shift and standard-aligned line height of 17.
 */
fun defaultTextStyle(style: TextStyle): TextStyle {
    // copy keeps the passed style's other fields and leaves it unchanged; Trim.None keeps
    // line-height space at the first and last lines.
    return style.copy(
        baselineShift = BaselineShift(0.0f),
        lineHeight = 17.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
}

/**
 * Spans are appended in list order; only Bold spans get the emphasis weight.
 */
fun toAnnotatedString(content: List<StyledText>): AnnotatedString = buildAnnotatedString {
    for (span in content) {
        when (span) {
            is StyledText.Normal -> append(span.text)
            is StyledText.Bold ->
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // withStyle pushes the bold span, appends, then pops it, so later spans stay
                    // unstyled.
                    append(span.text)
                }
        }
    }
}

/**
 * Composable only because Resource ids go through stringResource; the other kinds return their
 * text as is.
 */
@Composable
fun resolveText(name: ItemName): String = when (name) {
    is ItemName.Literal -> name.text
    is ItemName.Resource -> stringResource(name.id)
    is ItemName.Label -> name.text
}
