/*
 * Shows text collapsed to five lines and, once a layout reports overflow, lays a clickable "more"
 * label over the bottom end of the box. Two saved flags drive it: isTruncated shows the label and
 * isExpanded lifts the line limit. Tapping the label expands the text and hides the label, and
 * nothing in this code collapses it again.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import com.nornera.mobile.android.common.ui.R

@Composable
fun TruncatedText(
    text: String,
    backgroundColor: Color
) {
    // Set true only from the layout callback below, so the label appears on the recomposition that
    // follows an overflowing layout.
    val isTruncated = rememberSaveable { mutableStateOf(false) }
    val layoutDirection = LocalLayoutDirection.current

    val annotatedText = AnnotatedString.Builder()
        .apply {
            // The ellipsis and the bold label swap order for right-to-left layout, so the ellipsis
            // stays on the side next to the text.
            if (layoutDirection == LayoutDirection.Ltr) {
                append(" ... ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(id = R.string.generic_more))
                }
            } else {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(id = R.string.generic_more))
                }
                append(" ... ")
            }

        }.toAnnotatedString()

    val isExpanded = rememberSaveable { mutableStateOf(false) }

    val textStyle = TextStyles.displayMedium.copy(
        fontSize = 20.sp
    )

    // The "more" label is laid over the end of the collapsed text
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.BottomEnd
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = textStyle,
            color = LocalColorScheme.current.onSurface,
            maxLines = if (!isExpanded.value) 5 else Int.MAX_VALUE,
            onTextLayout = { result: TextLayoutResult ->
                if (!isExpanded.value && result.hasVisualOverflow) {
                    isTruncated.value = true
                }
            }
        )

        if (isTruncated.value) {
            Text(
                text = annotatedText,
                style = textStyle,
                color = LocalColorScheme.current.onSurface,
                modifier = Modifier
                    .background(backgroundColor, RectangleShape)
                    .clickable {
                        // Both flags change together: the line cap is lifted and the label is
                        // removed. The layout check cannot set it again once the text is expanded.
                        isExpanded.value = true
                        isTruncated.value = false
                    }
            )
        }
    }
}
