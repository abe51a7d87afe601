package unnamed

class PlaceholderState : kotlin.jvm.internal.Lambda<Unit> {
    /**
     * Passes 0 to the ClientCallFactory constructor.
     */
    constructor() : super(0)
}
