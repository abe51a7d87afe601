package unnamed

/**
 * Passes a copy of [values] to [Arguments.create] and returns the result.
 */
class ArrayCopyProvider(val values: Array<Any?>) : () -> Any? {

    override fun invoke(): Any? {
        // Each call passes a fresh shallow copy, so results never share the array.
        return Arguments.create(values.copyOf())
    }
}
