/*
 * Mutable box holding a single nullable value of any type.
 */
package unnamed

internal class ValueHolder5(
    var value: Any?
)
