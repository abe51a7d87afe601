/*
 * Density view that reads density and fontScale from the wrapped LayoutWrapper on every access.
 */
package unnamed

class DensityDelegate(
    private val delegate: LayoutWrapper
) : Density {

    override val fontScale: Float
        get() = delegate.fontScale

    override val density: Float
        get() = delegate.density
}
