package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** Runs [block] under the composer a caller in Compose's compiled form hands over, in a group keyed [key]. */
fun Composer.content(key: Int, block: @Composable () -> Unit) {
    composableLambdaInstance(key, true, block).invoke(this, 1)
}
