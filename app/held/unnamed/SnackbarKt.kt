/*
 * Draws a top snackbar whose colours follow the message type, sized to cover the status bar plus
 * the top bar, with the message centred and an optional single-line action label below it.
 * SnackbarFromData resolves a notification's texts and action and passes them on, and a present
 * action makes the whole surface tappable.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Single snackbar item.
 */
@Composable
fun SnackbarFromData(
    data: Notification2,
    modifier: Modifier = Modifier
) {
    // With no action, both the label and the tap handler are null, so the snackbar shows only the
    // message and ignores taps.
    Snackbar(type = data.type,
        message = data.message.resolveText(),
        actionLabel = data.action?.label?.resolveText(),
        onAction = data.action?.onClick,
        modifier = modifier)
}

@Composable
fun Snackbar(
    type: MessageType,
    message: String,
    actionLabel: String?,
    onAction: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The message column is padded by this inset so the text starts below the status bar.
    val topInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // There is no else branch, so adding a MessageType value stops this from compiling until a
    // colour is given for it.
    val containerColor = when (type) {
        MessageType.ERROR -> AppColors.errorBackground
        MessageType.INFO -> AppColors.infoBackground
    }
    val contentColor = when (type) {
        MessageType.ERROR -> AppColors.errorText
        MessageType.INFO -> BaseColors.infoText
    }
    val clickModifier = if (onAction != null) Modifier.onTap(onAction, true) else Modifier
    val dimensions = LocalDimensions.current
    // The snackbar covers the status bar area plus the top bar below it
    val minHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + dimensions.topBarHeight
    // The test tags SNACKBAR and SNACKBAR_TEXT let tests find the container and the message.
    SurfaceBox(
        modifier = modifier.then(clickModifier.defaultMinSize(minHeight = minHeight).fillMaxWidth().testTag("SNACKBAR")),
        shape = RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp),
        color = containerColor,
    ) {
        Column(
            modifier = Modifier.padding(start = 42.dp, top = topInset, end = 42.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextSurface.TextCompose(
                text = message,
                style = LocalTextStyles.current.titleLarge,
                modifier = Modifier.wrapContentHeight().testTag("SNACKBAR_TEXT"),
                color = contentColor,
                textAlign = TextAlign.Center
            )
            if (actionLabel != null) {
                SpacerBox(modifier = Modifier.height(2.dp))
                // Keyed on contentColor, so the drawer is rebuilt only when the colour changes.
                val drawer = remember(contentColor) { ActionLabelDrawer(contentColor) }
                // The drawer paints behind the label in the text colour; a long label is cut to
                // one line with an ellipsis.
                TextSurface.TextCompose(
                    text = actionLabel,
                    style = LocalTextStyles.current.titleSmall,
                    modifier = Modifier.drawBehind(drawer),
                    color = contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
