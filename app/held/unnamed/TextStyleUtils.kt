package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Fixed values around the given style: zero baseline shift and standard-aligned line height of 17.
 */
fun defaultTextStyle(style: TextStyleSpec): TextStyleSpec {
    val baselineShift = BaselineShiftSpec(0.0f)
    return TextStyleSpec.copyWith(
        0, 15204095, 0L, 0L, 0L, 0L, PlatformStyleSpec(), style, null, null, baselineShift,
        LineHeightSpec(LineHeightSpec.Alignment.standard, 17)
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
                withStyle(SpanStyle(fontWeight = FontWeights.emphasis)) {
                    append(span.text)
                }
        }
    }
}

@Composable
fun resolveText(name: ItemName): String = when (name) {
    is ItemName.Literal -> name.text
    is ItemName.Resource -> stringResource(name.id)
}
