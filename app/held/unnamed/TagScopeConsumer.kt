package unnamed

import io.sentry.e

/**
 * A ScopeConsumer implementation that adds a tag to the scope.
 */
class TagScopeConsumer(private val tag: ClientParameter) : ScopeConsumer {
    /**
     * Each accept call passes this tag's key and value to the scope.
     */
    override fun accept(scope: e) {
        scope.a(tag.key, tag.value)
    }
}
