/*
 * Shares one state holder, created by createStateHolder from a factory that always yields 1f.
 */
package unnamed

internal object LazyDefaultScaleHolder {
    val defaultScale: LazyStateHolder = createStateHolder(DefaultScaleFactory)

    // Supplies the initial scale of 1
    private object DefaultScaleFactory : () -> Float {
        override fun invoke(): Float = 1f
    }
}
