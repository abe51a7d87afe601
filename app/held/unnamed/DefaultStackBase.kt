/*
 * Open StackBase subclass; both constructors pass 0 to the superclass.
 */
package unnamed

open class DefaultStackBase : StackBase {
    constructor() : super(0)

    constructor(value: Int) : super(0)
}
