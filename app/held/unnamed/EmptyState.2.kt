/*
 * SequenceBuilderKt subclass whose Int constructor ignores its argument and calls the no-argument
 * constructor.
 */
package unnamed

open class EmptyState() : SequenceBuilderKt() {
    constructor(ignored: Int) : this()
}
