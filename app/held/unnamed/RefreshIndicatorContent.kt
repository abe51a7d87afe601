/*
 * Remembers one ControlStateAction per refreshState instance and renders it with ActionContent.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun myComposition(refreshState: ControlState) {
    val state = remember(refreshState) { ControlStateAction(refreshState) }
    ActionContent(state)
}
