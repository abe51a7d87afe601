package unnamed

/**
 * Callback to listen for string values
 */
interface StringCallback2 {
    /**
     * Called with each value; the parameter type excludes null.
     */
    fun accept(value: String)
}
