/*
 * Renders one line of text with 12dp horizontal padding and the app body style, colored with the
 * onClick Color. Layout results go to a TitleLayoutCallback built from icon, color and
 * contentDescription.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class TextComposable(
    val text: String,
    val onClick: Color,
    val icon: StateMapping<NewEditTextState, EditTextMetrics>,
    val color: NewEditTextState,
    val contentDescription: DisabledStateColor
) {
    @Composable operator fun invoke() {
        // A new TitleLayoutCallback is created on every recomposition, so it always sees the
        // current icon, color and contentDescription values.
        Text(
            text = text,
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = 12.dp),
            color = onClick,
            maxLines = 1,
            onTextLayout = TitleLayoutCallback(icon, color, contentDescription),
            style = LocalAppTypography.current.bodyStyle
        )
    }
}
