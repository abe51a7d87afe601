package unnamed

import io.sentry.IScope as e
import io.sentry.ScopeCallback as ScopeConsumer

/**
 * A ScopeConsumer implementation that adds a tag to the scope.
 */
class TagScopeConsumer(private val tag: ClientParameter) : ScopeConsumer {
    /**
     * Each run call passes this tag's key and value to the scope.
     */
    override fun run(scope: e) {
        scope.setTag(tag.key, tag.value)
    }
}
