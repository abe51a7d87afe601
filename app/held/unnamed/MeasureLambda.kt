/*
 * Adapts item measurement to a function taking an index. Each call passes that index and the
 * captured scope, constraints, inputs, alignments and line settings to ItemMeasurer.measure. It
 * also adds the scope's layout direction as read at call time, and returns the result unchanged.
 */
package unnamed

class MeasureLambda(
    val measureScope: DensityConverter2,
    val constraints: Long,
    val layoutInput: LayoutInput,
    val sizeOffset: Long,
    val layoutParams: LayoutSpec,
    val fontResolver: ItemAlignment.HorizontalAlignment,
    val textStyleProvider: ItemAlignment.VerticalAlignment,
    val softWrap: Boolean,
    val maxLines: Int,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        val outcome = ItemMeasurer.measure(
            measureScope,
            index,
            constraints,
            layoutInput,
            sizeOffset,
            layoutParams,
            fontResolver,
            textStyleProvider,
            measureScope.layoutDirection,
            softWrap,
            maxLines,
        )
        return outcome
    }
}
