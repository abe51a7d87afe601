/*
 * Composable content for a modal dialog. When visible, it reads the banner flag, selected index
 * and loading flag from their providers and renders SectionContent with the dismiss and confirm
 * callbacks and an ActivityAction over the activity and options.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable

class ModalDialogContent(
    private val visible: Boolean,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val showBanner: ValueProvider5<Boolean>,
    private val isLoading: ValueProvider5<Boolean>,
    private val selectedIndex: ValueProvider5<Int>,
    private val activity: Activity,
    private val options: Content2
) {
    @Composable
    operator fun invoke() {
        // When not visible nothing is composed, so no provider is read.
        if (visible) {
            val bannerValue = showBanner.value
            val index = selectedIndex.value
            val loading = isLoading.value
            val activity = activity
            BottomBarComponents.SectionContent(
                bannerValue,
                index,
                loading,
                isLoading.value,
                onDismiss,
                onConfirm,
                ActivityAction(1, activity, options)
            )
        }
    }
}
