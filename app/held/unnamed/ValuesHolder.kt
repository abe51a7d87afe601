/*
 * Holds a DeferredValue of IconSpec set later; reading values before that throws
 * UninitializedPropertyAccessException.
 */
package unnamed

class ValuesHolder(awaitable: AwaitableDeferred) : ValueSource {
    lateinit var values: DeferredValue<IconSpec>

}
