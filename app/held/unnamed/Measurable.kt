package unnamed

/**
 * Adds measure to SizeConverter; implementers provide both.
 */
internal interface Measurable : SizeConverter {
    /**
     * Measures the layout with the given [Constraints], returning a [LayoutPlaceable].
     */
    fun measure(constraints: Constraints): LayoutPlaceable
}
