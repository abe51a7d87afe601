package landaZo.common

/**
 * Base exception of the SDK
 */
open class SpotException : Exception {
    /**
     * Neither a message nor a cause is set here; subclasses supply their own text.
     */
    constructor() : super()
    /**
     * Wraps a cause; the inherited message then becomes the cause's string form.
     */
    constructor(e: Throwable) : super(e)
}
