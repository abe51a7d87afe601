package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] the first time the caller enters composition, not again on recomposition or when
 * its state is restored.
 */
@Composable
fun LaunchedOnceEffect(block: suspend CoroutineScope.() -> Unit) {
    val done = rememberSaveable { booleanArrayOf(false) }
    LaunchedEffect(Unit) {
        if (!done[0]) {
            done[0] = true
            block()
        }
    }
}
