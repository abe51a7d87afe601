/*
 * Pairs an observable visual source with Compose state that starts at VisualState(0), where
 * writing an equal value triggers no recomposition.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class StateHolder5(override val source: ObservableValue<VisualEntry>) : ConsumeHandle {

    val state = mutableStateOf(VisualState(0L), structuralEqualityPolicy<VisualState>())
}
