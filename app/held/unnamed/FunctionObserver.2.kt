package unnamed

/**
 * Lambda-friendly [Observer] that forwards each value to [function]; equality follows the wrapped function.
 */
class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, ValueSupplier6 {

    override fun accept(t: T) {
        function.invoke(t)
    }

    override fun get(): ResultHolder<*> {
        return function
    }

    /**
     * Two wrappers of the same function are equal, so removal can match a fresh wrapper.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is ValueSupplier6 &&
                function == other.get()
    }

    /**
     * Hashes the function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

}
