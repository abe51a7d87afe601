/*
 * Callbacks for events, closing, and building invalidation requests from a scope.
 */
package unnamed

public interface ScopeInvalidationHandler {
    public fun onEvent(models: Any)
    public fun onClose()
    public fun createRequest(scope1: InvalidationScope, dependencies: Any?): InvalidationOutcome
}
