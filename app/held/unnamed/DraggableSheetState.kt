/*
 * Holds Compose state for a draggable sheet: a derived offset, an expanded flag, a drag offset and
 * the min and max heights. The offset is recomputed through OffsetCalculation whenever snapshot
 * state it reads changes. animateOffset launches OffsetAnimation in the supplied scope to move
 * toward a target.
 */
package unnamed

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

class DraggableSheetState(
    private val scope: CoroutineContextProvider,
    val sheetHolder: MutableState<() -> Unit>,
    minHeightParam: Float,
    maxHeightParam: Float
) {
    /**
     * derivedStateOf runs the calculation only on first read, so the fields declared below are
     * initialized by then.
     */
    val offset: State<Float> = derivedStateOf { OffsetCalculation(this).invoke() }

    val currentOffset: Float
        get() = offset.value
    
    val isExpanded: Boolean
        get() { return expanded.value }
    private val expanded = mutableStateOf(false, StructuralEquality)
    
    val maxHeight: Float
        get() = maxHeightState.floatValue
    
    private val _setAnchor = mutableFloatStateOf(0f)
    private val dragOffset = mutableFloatStateOf(0f)
    val maxHeightState = mutableFloatStateOf(maxHeightParam)
    private val minHeight = mutableFloatStateOf(minHeightParam)

    private val flingAnimation = MutatorMutex2()

    /**
     * The launched job is not kept, so nothing here cancels an animation already running.
     */
    private fun animateOffset(targetOffset: Float) {
        CoroutineSupport.startAsyncWithDefaults(
            scope,
            null,
            null,
            OffsetAnimation(this, targetOffset, null)
        )
    }

    fun setAnchor(anchor: Float) {
        dragOffset.floatValue = anchor
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded.value = expanded
    }

    fun setMinHeight(minHeight: Float) {
        this.minHeight.floatValue = minHeight
    }
}
