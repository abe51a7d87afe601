/*
 * Rounds a reported DpSize to whole pixels through the density converter, packs width and height
 * into one value, and stores it as a new SlideScope in the shared state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class SizeChangedHandler(
    private val density: DensityConverter,
    private val offsetState: MutableState<SlideScope>,
) : (DpSize) -> Unit {
    override fun invoke(size: DpSize) {
        offsetState.value =
            SlideScope(
                ParcelWriter2.packSize(
                    width = density.roundDpToPx(size.width),
                    height = density.roundDpToPx(size.height),
                ),
            )
    }
}
