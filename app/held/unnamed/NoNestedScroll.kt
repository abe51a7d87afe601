/*
 * A pass-through PlaybackSeeker that never reports progress, adds no modifier and hands each fling
 * and scroll straight to the supplied callbacks.
 */
package unnamed

import androidx.compose.ui.Modifier

internal object NoNestedScroll : PlaybackSeeker {
    override fun isInProgress(): Boolean {
        return false
    }

    override suspend fun applyToFling(velocity: Long, performFling: SeekScope) {
        performFling(velocity)
    }

    override fun effectModifier(): Modifier {
        return Modifier
    }

    /**
     * Returns whatever scrollBy consumes, using the scope and source carried by performScroll's
     * scaler; the source argument is ignored.
     */
    override fun applyToScroll(delta: Long, source: Int, performScroll: ScaledTimeMapper): Long {
        val scaler = performScroll.scaler
        return scaler.scrollBy(
            scaler.scrollScope,
            delta,
            scaler.scrollSource
        )
    }

}
