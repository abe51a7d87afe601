/*
 * Tracks how many pixels of a collapsing header are scrolled away, between 0 and a collapse
 * distance taken from the measured header height minus top padding and 54dp. The nested scroll
 * handler feeds scroll deltas into that value, collapsing before the child scrolls and expanding
 * only with what the child leaves over. Content must be composed for animatedFraction to follow
 * the value, springing when it returns to 0 and snapping otherwise.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.abs

class CollapsingHeaderState(initialOffset: Float = 800f, initialFraction: Float = 0f) {

    /**
     * Largest distance in pixels the header can scroll away; scrollBy clamps to it.
     */
    val offsetPx = mutableFloatStateOf(initialOffset)

    /**
     * Pixels currently scrolled away, kept in 0..offsetPx by scrollBy rather than a 0..1 fraction;
     * 0 means fully expanded.
     */
    val fractionState = mutableFloatStateOf(initialFraction)

    val isFlinging = mutableStateOf(false, structuralEqualityPolicy())
    val isExpanded = derivedStateOf { fractionState.floatValue <= 0.0f }
    /**
     * Reads the same pixel value, so it is exactly 1 only at 0 px; at 30 px it is -29.
     */
    val expandProgress = derivedStateOf { 1.0f - fractionState.floatValue }
    val animatedOffset = derivedStateOf { fractionState.floatValue }
    val animatedFraction = mutableFloatStateOf(0.0f)
    val maxOffset = derivedStateOf { offsetPx.floatValue }
    val overscrollActive = mutableStateOf(false, structuralEqualityPolicy())

    @Composable
    fun Content() {

        // Only while expanded does a finished animation write back through overrideFraction.
        val finishedListener: (Float) -> Unit = if (isExpanded.value) {
            ::overrideFraction
        } else {
            {}
        }

        // Returning to 0 eases with a spring; any other value snaps at once, so collapsing tracks
        // scroll with no delay.
        val spec = if (isExpanded.value) {
            spring<Float>()
        } else {
            snap<Float>(0)
        }


        animatedFraction.floatValue = animateFloatAsState(
            animatedOffset.value,
            spec,
            label = "collapsing animation",
            finishedListener = finishedListener,
        ).value

    }

    private fun overrideFraction(fraction: Float) {
        fractionState.floatValue = offsetPx.floatValue * fraction
    }

    /**
     * Resolved once at construction; a failed Koin lookup or a missing provider gives 0.
     */
    private val topPaddingPx: Int = run {
        val provider = (try {
            org.koin.java.KoinJavaComponent.get(TopPaddingProvider::class.java)
        } catch (_: Exception) {
            null
        }) as TopPaddingProvider?
        if (provider != null) provider.source.topPadding() else 0
    }

    /**
     * Applies only when expandProgress is exactly 1. It takes the low 32 bits of the packed value;
     * for example, 2000 minus padding 100 and 54dp at 150px gives 1750.
     */
    fun updateOffset(offsetPx: Long, density: Density) {
        // Exact equality means the distance is re-measured only with nothing scrolled away; in any
        // other state the old offset is kept.
        if (expandProgress.value == 1f){
            val bottom = with(density) { 54.dp.roundToPx() }
            this.offsetPx.floatValue = (offsetPx and 4294967295).toInt().toFloat() - (topPaddingPx + bottom)
        }
    }


    // Nested scroll handler

    inner class NestedScrollHandler : NestedScrollConnection {
        /**
         * Upward scroll (negative y) collapses the header before the child scrolls; whatever is
         * not consumed goes on to the child.
         */
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val delta = available.y.takeIf { it < 0f } ?: return Offset.Zero
            return scrollBy(delta)
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // Downward scroll reaches the header only after the child is done with it, so the
            // header expands last.
            val delta = available.y.takeIf { it > 0f } ?: return Offset.Zero
            return scrollBy(delta)
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            isFlinging.value = true
            return Velocity.Zero
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            isFlinging.value = false
            return Velocity.Zero
        }

        /**
         * Subtracts delta from the scrolled distance, clamps it to 0..offsetPx and returns the
         * part used: at 780 of 800 px, a delta of -30 moves to 800 and returns (0, -20), leaving
         * -10 unconsumed.
         */
        fun scrollBy(delta: Float): Offset {
            if (abs(delta) < 0.001) return Offset.Zero
            val prevFraction = fractionState.floatValue
            fractionState.floatValue = (prevFraction - delta).coerceIn(0.0f, offsetPx.floatValue)
            return Offset(0f, prevFraction - fractionState.floatValue)
        }
    }

    val nestedScrollHandler = NestedScrollHandler()
    val nestedScrollConnection: NestedScrollConnection get() = nestedScrollHandler

    /** The part of the header scrolled away, 0 (expanded) to 1 (collapsed). */
    val collapseProgress: Float
        get() = if (offsetPx.floatValue > 0f) (fractionState.floatValue / offsetPx.floatValue).coerceIn(0f, 1f) else 0f

    var isUserTouchingScreen by mutableStateOf(false)

    fun onHeaderMeasured(height: Int, density: Density) = updateOffset(height.toLong(), density)

    /** The header's measured [coordinates] set how far it collapses. */
    fun onHeaderPositioned(coordinates: LayoutCoordinates, density: Density) = onHeaderMeasured(coordinates.size.height, density)

    /** The header's scrolled-away offset in pixels. */
    val scrollOffset: Float get() = animatedOffset.value
    val isOverscrollActive: Boolean get() = overscrollActive.value

    /**
     * Flags, animated values and touch state are not saved and restart at their defaults after
     * restore.
     */
    companion object {
        /**
         * Saves and restores the offset and the fraction.
         */
        val Saver = listSaver(
            { state: CollapsingHeaderState ->
                listOf(
                    state.offsetPx.floatValue,
                    state.fractionState.floatValue
                )
            },
            { saved: List<Float> ->
                CollapsingHeaderState(
                    initialOffset = saved[0],
                    initialFraction = saved[1]
                )
            }
        )
    }
}
