/*
 * Mutable value holder bound to an owner and a fixed index.
 */
package unnamed

internal class ValueSlot(val owner: ScopeUpdate, val index: Int, var value: Any?)
