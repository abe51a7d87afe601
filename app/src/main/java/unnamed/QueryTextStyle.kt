package unnamed

import androidx.compose.ui.text.TextStyle

/** The text style of the edition search query. */
data class QueryTextStyle(val textStyle: TextStyle)
