package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R

/** The Notifications screen's title bar. */
@Composable
fun NotificationsToolbar() {
    Text(
        text = stringResource(R.string.page_notifications_title),
        style = LocalTextStyles.current.titleSmall,
        modifier = Modifier.padding(16.dp))
}

/** The line under the list; a tap reloads the settings. */
@Composable
fun NotificationsFooter(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.page_notifications_footer),
        style = LocalTextStyles.current.captionSmall,
        modifier = modifier.clickable(onClick = onClick))
}

/** Blank space [width] wide in a row. */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/** One line of text; with [scaleToFit] the font shrinks until the line fits instead of being cut. */
@Composable
fun ScalableText(text: String, style: TextStyle, scaleToFit: Boolean) {
    var scaled by remember(text, style) { mutableStateOf(style) }
    Text(
        text = text,
        style = scaled,
        maxLines = 1,
        softWrap = false,
        onTextLayout = { layout ->
            if (scaleToFit && layout.hasVisualOverflow && scaled.fontSize.value > 1f) {
                scaled = scaled.copy(fontSize = scaled.fontSize * 0.9f)
            }
        })
}
