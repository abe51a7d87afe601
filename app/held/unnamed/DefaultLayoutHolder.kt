package unnamed

/**
 * LayoutHolder is always built with 0, whichever constructor is used.
 */
open class DefaultLayoutHolder : LayoutHolder {
    constructor() : super(0)

    // The argument is ignored; the base always receives 0.
    constructor(ignored: Int) : super(0)
}
