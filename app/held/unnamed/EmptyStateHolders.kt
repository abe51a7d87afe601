/*
 * Holds one shared be5 value, created once through jo3.c with a lambda that returns null.
 */
package unnamed

object EmptyStateHolders {
    val NullableValueState: be5<Any?> = jo3.c { null }
}
