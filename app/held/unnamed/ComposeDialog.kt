/*
 * Shows composable content in a platform dialog tied to the calling composition. One DialogWrapper
 * is created per view and density, its content is installed under the parent composition context,
 * and it is shown while the composable stays in the composition. Changing parameters are pushed
 * into the existing dialog after each recomposition instead of rebuilding it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics

@Composable
fun ComposeDialog(
    onDismissRequest: () -> Unit,
    properties: ListOptions = ListOptions(true, true, SecurePolicy.Inherit, true, true),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val compositionContext = rememberCompositionContext()
    // Read inside setContent, so the dialog renders the latest content lambda without being
    // rebuilt.
    val currentContent by rememberUpdatedState(content)
    // Saved across configuration changes, so the dialog keeps the same id.
    val dialogId = rememberSaveable(init = RandomUuidFactory)
    // Keyed on view and density only, so a new layoutDirection or onDismissRequest reaches the
    // existing dialog through the SideEffect below.
    val dialog = remember(view, density) {
        DialogWrapper(
            onDismissRequest = onDismissRequest,
            properties = properties,
            composeView = view,
            layoutDirection = layoutDirection,
            density = density,
            dialogId = dialogId,
        ).apply {
            setContent(compositionContext) {
                ComposeContainer(Modifier.semantics(mergeDescendants = false, properties = DialogSemantics)) {
                    currentContent()
                }
            }
        }
    }
    // If the remembered dialog is replaced, the old one is dismissed before the new one is shown.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
        }
    }

    SideEffect {
        dialog.updateParameters(
            onDismissRequest = onDismissRequest,
            properties = properties,
            layoutDirection = layoutDirection
        )
    }
}

@Composable
fun ComposeContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier, measurePolicy = ContainerMeasurePolicy)
}
