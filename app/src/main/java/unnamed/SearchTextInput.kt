/*
 * A single-line search field built on BasicTextField, with all colors and keyboard behavior
 * supplied by the caller. The decoration box lays out a row: the text area takes the width left
 * over, and trailingContent sits at its natural size at the end. The placeholder is drawn under
 * the field only while value is empty.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

/**
 * One-line text input of the search bar: [placeholder] while [value] is empty, [trailingContent]
 * at the end.
 */
@Composable
fun SearchTextInput(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    modifier: Modifier,
    textStyle: TextStyle,
    textColor: Color,
    hintColor: Color,
    trailingContent: @Composable () -> Unit,
    backgroundColor: Color,
    cursorColor: Color,
) {
    // The text style is copied with textColor for typed text, while the placeholder reuses the
    // same style with hintColor.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(backgroundColor),
        textStyle = textStyle.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) makes the text box fill whatever width trailingContent leaves.
                Box(Modifier.weight(1f)) {
                    // The placeholder is drawn first in the same Box, so the cursor and text sit
                    // on top of it. It goes away as soon as value holds one character.
                    if (value.isEmpty()) Text(placeholder, style = textStyle, color = hintColor)
                    innerTextField()
                }
                // trailingContent is composed whether or not the field is empty.
                trailingContent()
            }
        },
    )
}
