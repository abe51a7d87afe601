/*
 * Shows a full-screen centered message: EmptyStatePlaceholder passes fixed string resource ids
 * into ErrorMessageContent, which resolves them in the current locale and draws a title and an
 * optional message over the theme's background colour.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R
import androidx.compose.material.Text

/**
 * Uses a fixed "oops" title with the no-content message.
 */
@Composable
fun EmptyStatePlaceholder(modifier: Modifier = Modifier) {
    // The title and message are passed as resource ids and resolved inside ErrorMessageContent, so
    // callers never handle the text itself.
    ErrorMessageContent(
        title = R.string.component_alert_oops,
        message = R.string.component_alert_thereIsNoContent,
        modifier = modifier,
    )
}

/**
 * The content is stacked from the top and centered horizontally, with 16dp side padding and 48dp
 * bottom padding.
 */
@Composable
internal fun ErrorMessageContent(
    @StringRes title: Int,
    @StringRes message: Int? = null,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so it wraps outside the full-size background and padding.
    Column(
        modifier =
            modifier.then(
                Modifier
                    .fillMaxSize()
                    .background(
                        color = MirFlowTheme.colors.background,
                        shape = RectangleShape,
                    )
                    .padding(start = 16.dp, end = 16.dp, bottom = 48.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title uses bodySmall and the message uses labelSmall from LocalTextStyles, so their
        // look follows whatever styles the composition provides.
        Text(
            text = stringResource(title),
            style = LocalTextStyles.current.bodySmall,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // With a null message only the title is shown.
        if (message != null) {
            // Placed right under the title with no extra gap, since Arrangement.Top adds no
            // spacing between children.
            Text(
                text = stringResource(message),
                style = LocalTextStyles.current.labelSmall,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
