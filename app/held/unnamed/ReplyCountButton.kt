/*
 * Shows a caption-style link with the see-replies label and the count in parentheses, for example
 * "(3)", 6 dp below the content above it.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R

@Composable
fun ColumnContentScope.replyCountButton(replyCount: Int, onClick: () -> Unit) {
    val label = stringRes2(R.string.component_comments_seeReplies) + " ($replyCount)"

    spacerBox(Modifier.height(6.dp))
    // Keying remember on onClick keeps the same click lambda across recompositions until the
    // callback itself changes.
    val clickAction = remember(onClick) { { onClick() } }
    styledText(
        text = label,
        style = LocalAppTypography.current.captionSmall,
        color = LocalAppColors.current.linkText(),
        modifier = Modifier
            .clickableArea(clickAction, true),
    )
}
