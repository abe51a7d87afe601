/*
 * Returns a lazy-list item lambda that shows a title in a 40 dp tall row, tinted with the
 * palette's text colour and slightly dimmed.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun ItemTitleContent(palette: NewsListState, title: String): @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.height(40.dp)) {
        // fillMaxSize followed by wrapContentSize(Center) lets the text measure at its own size
        // while sitting in the middle of the 40 dp box.
        Text(
            text = title,
            modifier = Modifier.alpha(0.8f).fillMaxSize().wrapContentSize(Alignment.Center),
            color = palette.colors.textColor,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
        )
    }
}
