/*
 * Mutable box holding one value of any type, null included.
 */
package unnamed

internal class ValueHolder7(var value: Any?)
