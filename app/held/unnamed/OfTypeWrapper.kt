package unnamed

// This is a delegate wrapper for AbstractMediaBase2
class OfTypeWrapper(
    ofType: OfTypeWrapper2
) : AbstractMediaBase2() {
    private val ofType: AbstractMediaBase2 = ofType

    /**
     * Forwards on every access, so changes in the wrapped object show through.
     */
    override val config: NamedComponent
        get() = ofType.config
}
