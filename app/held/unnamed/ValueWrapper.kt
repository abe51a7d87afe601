/*
 * An immutable holder that carries a single WrappedValue.
 */
package unnamed

class ValueWrapper(val value: WrappedValue)
