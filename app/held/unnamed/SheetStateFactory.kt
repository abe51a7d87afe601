/*
 * Builds a fresh BottomSheetController on every call, always starting Hidden. It uses the density,
 * value-change check, animation spec and skip flag given at construction, and keeps no state
 * between calls.
 */
package unnamed

internal class SheetStateFactory(
    private val density: DensityConverter,
    private val confirmValueChange: (BottomSheetState) -> Boolean,
    private val animationSpec: Mapper<Float>,
    private val skipPartiallyExpanded: Boolean,
) : () -> BottomSheetController {
    private val initialValue = BottomSheetState.Hidden

    override fun invoke(): BottomSheetController =
        BottomSheetController(
            initialValue = initialValue,
            density = density,
            confirmValueChange = confirmValueChange,
            animationSpec = animationSpec,
            skipPartiallyExpanded = skipPartiallyExpanded,
        )
}
