/*
 * Groups the text style, alignment and full-width flag for laying out a title.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

data class BottomSheetTitleProperties(
    val textStyle: TextStyle,
    val textAlign: TextAlign,
    val shouldFillMaxWidth: Boolean
)
