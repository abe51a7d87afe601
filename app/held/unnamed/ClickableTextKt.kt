/*
 * Renders text and reports which character offset was tapped. Each layout result is stored in
 * remembered state, and the tap detector on the modifier reads that state through
 * ClickableTextPressCallback to turn a tap position into an offset for onClick. A tap that comes
 * before any layout has been recorded calls nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextLayoutResult

@Composable
fun clickableText(
    text: AnnotatedText,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = ClickableTextNoOp.noOpCallback,
    onClick: (Int) -> Unit
) {
    val layoutState = remember { mutableStateOf<TextLayoutResult?>(null) }

    val pressIndicator = Modifier.suspendPointerInput(onClick) {
        TapGestures.detectTaps(this, ClickableTextPressCallback(layoutState, onClick))
    }

    // The layout is saved before it is forwarded to onTextLayout, so a later tap reads the most
    // recent layout.
    TextComposables.basicText(
        text = text,
        modifier = modifier.then(pressIndicator),
        style = style,
        onTextLayout = { scaleState ->
            layoutState.value = scaleState
            onTextLayout(scaleState)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}
