package unnamed

/**
 * Holds one IntMapStorage value and has no behaviour of its own.
 */
class WrappedValue constructor(val value: IntMapStorage)
