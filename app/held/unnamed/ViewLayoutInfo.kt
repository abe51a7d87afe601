package unnamed

/**
 * Direction and density are read from host on every access and are never cached.
 */
class ViewLayoutInfo(val host: LayoutWrapper) : PlacementScope() {
    override val layoutDirection: AnimationTarget
        get() = host.layoutDirection
    override val currentDensity: Int
        get() = host.densityValue()
}
