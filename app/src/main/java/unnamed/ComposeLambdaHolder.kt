/*
 * Holds one shared composable that renders a Material 3 Snackbar for the given snackbar data.
 */
package unnamed

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

class ComposeLambdaHolder {
    companion object {
        val composableLambda: @Composable (SnackbarData) -> Unit = { errorMessage: SnackbarData ->
                Snackbar(errorMessage)
        }
    }
}
