/*
 * Memoizes the result of measureBlock and runs the block again only when the constraints or the
 * converter's density differ from those of the last run.
 */
package unnamed

internal class ConstraintsMeasureCache(
    private val measureBlock: (DensityConverter, Constraints2) -> IndexPair
) : MeasureCache {
    private var cachedMeasure: IndexPair? = null
    private var constraints: Constraints2 = ConstraintsBuilder.build(0, 0, 15)
    private var density: Float = 0f

    override fun createSession(constraints: Constraints2, converter: DensityConverter): IndexPair {
        val cache = cachedMeasure
        // cachedMeasure starts null, so the first call always measures and the initial field
        // values can never produce a false match.
        return if (cache == null ||
            constraints != this.constraints ||
            density != converter.density
        ) {
            this.constraints = constraints
            density = converter.density
            measureBlock(converter, constraints)
                .also { cachedMeasure = it }
        } else {
            cache
        }
    }
}
