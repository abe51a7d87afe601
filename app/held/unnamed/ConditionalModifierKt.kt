/*
 * Attaches a pointer-input gesture handler for an input source when the flag is true, and
 * otherwise returns the receiver unchanged. The dispose effect and the gesture handler share one
 * remembered nullable state holder, and both are rebuilt when the source changes.
 */
package unnamed

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.applyIf(source: InputSource, condition: Boolean, onEvent: (InputEvent) -> Unit): Modifier {
    if (condition) {
        return composed(InspectorInfoDefaults.empty) {
            val scope = rememberCoroutineScope()
            val activeState = remember { mutableStateOf<Any?>(null, structuralEqualityPolicy()) }
            val currentOnEvent = rememberUpdatedState(onEvent)
            val disposeEffect = remember(source) { SourceDisposeEffect(activeState, source) }
            DisposableEffect(source, disposeEffect)
            // rememberUpdatedState keeps this key stable, so a new onEvent lambda reaches the
            // handler without rebuilding it.
            val gestureHandler = remember(scope, source, currentOnEvent) {
                SourceGestureHandler(scope, activeState, source, currentOnEvent, null)
            }
            Modifier.pointerInput(source, gestureHandler)
        }
    }

    return this
}
