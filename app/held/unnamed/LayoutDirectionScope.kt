package unnamed

internal class LayoutDirectionScope(private val view: LayoutOwner) : PlacementScope() {
    override val layoutDirection: AnimationTarget
        get() = view.layoutDirection

    /**
     * The width comes from the root's measure pass, not from this scope.
     */
    override val widthValue: Int
        get() = view.root.layoutDelegate.measurePassDelegate.width
}
