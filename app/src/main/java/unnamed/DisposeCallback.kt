/*
 * Wraps a lambda as a DisposableEffectResult that runs it on dispose.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class DisposeCallback(
    private val callback: () -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        callback()
    }
}
