package unnamed

/**
 * An object that can specify a layout direction as context.
 */
public interface LayoutDirectionOwner : Density {
    val layoutDirection: LayoutDirection

    /**
     * Defaults to false unless an implementation overrides it.
     */
    val isMirrored: Boolean
        get() = false
}
