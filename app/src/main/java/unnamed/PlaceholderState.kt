package unnamed

class PlaceholderState : kotlin.jvm.internal.Lambda<Unit> {
    /**
     * Passes 0 (the arity) to the Lambda constructor.
     */
    constructor() : super(0)
}
