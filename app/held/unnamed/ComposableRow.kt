/*
 * Wraps the comment editor in a full-width box with the given background color and fixed padding.
 * Every other argument is passed straight through to CommentEditor in the same order.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ComposableRow(backgroundColor: Color, enabled: Boolean, selected: Boolean, title: String?, subtitle: String, checked: Boolean, expanded: Boolean, label: String?, focusRequester: androidx.compose.ui.focus.e?, state: CommentingScreenCallbacks, visible: Boolean) {
    // Padding is start 16, top 12, end 16 and bottom 24 dp; because background comes before
    // padding in the chain, the color also fills the padded area.
    Box(modifier = Modifier.background(backgroundColor).fillMaxWidth().padding(16.dp, 12.dp, 16.dp, 24.dp)) {
        CommentEditor(enabled, selected, title, subtitle, checked, expanded, label, focusRequester, state, visible)
    }
}
