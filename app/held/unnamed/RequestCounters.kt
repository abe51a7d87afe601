/*
 * Provides demand accounting on an AtomicLong and a Compose scroll modifier. addRequested and
 * produced update the counter in compare-and-set retry loops. Both treat Long.MAX_VALUE as
 * unbounded demand and leave it unchanged, and additions saturate through addCapped.
 * scrollableModifier clips to the scroll axis, attaches a nested-scroll effect when a service is
 * present, and sets up scrolling with an adjusted reverse direction.
 */
package unnamed

import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import java.util.concurrent.atomic.AtomicLong

object RequestCounters {
    /**
     * Returns the value from before the addition, or Long.MAX_VALUE if demand was already
     * unbounded. The loop retries whenever another thread changes the counter between get and
     * compareAndSet.
     */
    fun AtomicLong.addRequested(n: Long): Long {
        while (true) {
            val current = get()
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }

            val update = current.addCapped(n)
            if (compareAndSet(current, update)) {
                return current
            }
        }
    }

    fun Long.addCapped(other: Long): Long {
        // Positive overflow wraps to a negative sum, so for example Long.MAX_VALUE + 1 is capped
        // to Long.MAX_VALUE.
        val result = this + other

        return if (result < 0) Long.MAX_VALUE else result
    }

    fun AtomicLong.produced(n: Long) {
        while (true) {
            val current = get()
            if (current == Long.MAX_VALUE) {
                return
            }

            var update = current - n
            // If more is produced than was requested, the error is reported through ErrorHooks and
            // the counter is clamped to zero instead of going negative.
            if (update < 0) {
                ErrorHooks.onError(IllegalStateException("More produced than requested: $update"))
                update = 0L
            }

            if (compareAndSet(current, update)) {
                return
            }
        }
    }

    @Composable
    fun Modifier.scrollableModifier(
        state: Scrollable,
        orientation: Orientation,
        enabled: Boolean,
        reverseDirection: Boolean,
        flingBehavior: ProgressUpdater?,
        interactionSource: EventChannel2?,
        snapOffsetSpec: SnapOffsetSpec? = null,
    ): Modifier {
        val context = LocalContext.current
        val nestedScrollService = LocalNestedService.current

        val scrollEffect: ScrollEffect = if (nestedScrollService != null) {
            remember(context, nestedScrollService) {
                AndroidScrollEffect(context, nestedScrollService)
            }
        } else {
            NoNestedScroll
        }

        return then(if (orientation == Orientation.Vertical) ScrollClip.vertical else ScrollClip.horizontal)
            .then(scrollEffect.modifier())
            .scrollable(
                state,
                orientation,
                scrollEffect,
                enabled,
                // inverted unless the layout is right-to-left and not vertical
                if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical) reverseDirection
                else !reverseDirection,
                flingBehavior,
                interactionSource,
                snapOffsetSpec,
            )
    }
}
