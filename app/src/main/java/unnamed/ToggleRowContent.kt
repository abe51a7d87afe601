/*
 * Shows content inside a ReusableContentHost driven by the state. While the state is false the
 * content is deactivated and its nodes are kept for reuse when it turns true again.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableContentHost
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

@Composable
fun ToggleRowContent(
    state: State<Boolean>,
    content: @Composable () -> Unit
) {
    val enabled by state
    ReusableContentHost(enabled) {
        content()
    }
}
