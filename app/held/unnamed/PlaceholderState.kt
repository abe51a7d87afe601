package unnamed

class PlaceholderState : ClientCallFactory {
    /**
     * Passes 0 to the ClientCallFactory constructor.
     */
    constructor() : super(0)
}
